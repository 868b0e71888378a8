package unnamed;

import java.util.Calendar;
import java.util.Date;

/**
 * Date arithmetic for a Date; the getters read the result as java.util.Date's deprecated getters do
 * (year since 1900 as getYear, month 0 to 11 as getMonth, day of the month 1 to 31 as getDate), so
 * results compare with them.
 */
public class DateCalculator {
    private final Calendar calendar = Calendar.getInstance();

    public DateCalculator(Date date) {
        calendar.setTime(date);
    }

    public void addDays(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR) - 1900;
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH);
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }
}
