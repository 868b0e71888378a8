/*
 * Shows a shipment's carrier, tracking number, age and timeline. initView reads the
 * LogisticInfoResponse and computes the days and hours since the last entry's time. It then labels
 * the entries so that only the first entry of each calendar day shows a date, and that date
 * becomes today or yesterday text when it matches. The year, month and day fields carry the
 * previous entry's day from one loop pass to the next. The adapter is built only after the labels
 * are written and receives this view, whose data getLogistic exposes.
 */
package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.DateCalculator;
import unnamed.LogisticAdapter;
import unnamed.LogisticEntry;
import unnamed.LogisticInfoResponse;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * 物流详情
 */
public class WeShopLogisticView extends LinearLayout {

    private BaseActivity activity;
    private LogisticInfoResponse logistic;

    private TextView companyText;
    private TextView numberText;
    private ListView listView;
    private TextView intervalText;
    /**
     * These hold the calendar day of the last entry parsed in the labelling loop, compared with
     * each following entry.
     */
    private int year, month, day;
    private DateFormat dateFormat;

    public WeShopLogisticView(Context context) {
        super(context);
        // Must match the format of every entry.dateTime. An entry that fails to parse is skipped by
        // the catch blocks rather than aborting initView.
        this.dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        inflate(context, R.layout.shop_logistic, this);
    }

    public static LogisticInfoResponse getLogistic(WeShopLogisticView view) {
        return view.logistic;
    }

    public final void initView(BaseActivity activity, LogisticInfoResponse logistic) {
        this.activity = activity;
        this.logistic = logistic;

        this.companyText = (TextView) this.findViewById(R.id.txtLogisticComp);
        this.numberText = (TextView) this.findViewById(R.id.txtLogisticNum);
        this.listView = (ListView) this.findViewById(R.id.lvLogistic);
        this.intervalText = (TextView) this.findViewById(R.id.txtInterval);

        this.companyText.setText(this.logistic.info.company);
        this.numberText.setText(this.logistic.info.number);

        Date date;
        try {
            // With no entries the interval text keeps its layout value; a parse failure on the
            // last entry is printed and also leaves it unchanged.
            if (this.logistic.info.entries.size() > 0) {
                date = new Date();
                year = date.getYear();
                month = date.getMonth();
                day = date.getDate();

                Date d = this.dateFormat.parse((this.logistic.info.entries
                        .get(this.logistic.info.entries.size() - 1)).dateTime);
                // This uses integer division on the gap to the last entry in the list. A gap of 30
                // hours (108,000,000 ms) gives days 1 and hours 30 - 24 = 6, so "#" becomes 1 and
                // "*" becomes 6 in shoplogistic.
                long days = (date.getTime() - d.getTime()) / 1000 / 24 / 60 / 60;
                long hours = (date.getTime() - d.getTime()) / 1000 / 60 / 60 - days * 24;
                this.intervalText.setText(this.activity
                        .getString(R.string.shoplogistic).replace("#", String.valueOf(days))
                        .replace("*", String.valueOf(hours)));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < this.logistic.info.entries.size(); i++) {
            try {
                LogisticEntry entry = this.logistic.info.entries.get(i);
                date = this.dateFormat.parse(entry.dateTime);
                // Year, month and day (of the month) set before the loop are overwritten here. Every
                // labelled entry, the first too, is then checked for the today and yesterday labels.
                if (i == 0) {
                    year = date.getYear();
                    month = date.getMonth();
                    day = date.getDate();
                    // The label is the text after the first hyphen up to the first space, which
                    // under the yyyy-MM-dd HH:mm:ss pattern is the month and day.
                    entry.dateLabel = entry.dateTime.substring(entry.dateTime.indexOf("-") + 1, entry.dateTime.indexOf(" "));
                } else {
                    if (year != date.getYear() || month != date.getMonth() || day != date.getDate()) {
                        year = date.getYear();
                        month = date.getMonth();
                        day = date.getDate();
                        entry.dateLabel = entry.dateTime.substring(entry.dateTime.indexOf("-") + 1, entry.dateTime.indexOf(" "));
                    } else {
                        // An entry on the same day as the entry before it gets an empty label, so
                        // grouping depends on entries of one day being adjacent.
                        entry.dateLabel = "";
                    }
                }
                    if (!entry.dateLabel.equals("")) {
                        Date date2 = new Date();
                        // This compares the entry's day with the device's current day; a match
                        // replaces the month-day label.
                        if (date.getYear() == date2.getYear()
                                && date.getMonth() == date2.getMonth()
                                && date.getDate() == date2.getDate()) {
                            entry.dateLabel = this.activity.getString(R.string.shoptoday);
                        }

                        // 加一天后是今天，则为昨天
                        DateCalculator c = new DateCalculator(date);
                        c.addDays(1);
                        if (c.getYear() == date2.getYear()
                                && c.getMonth() == date2.getMonth()
                                && c.getDay() == date2.getDate()) {
                            entry.dateLabel = this.activity.getString(R.string.shopyesterday);
                        }
                    }

            } catch (ParseException e) {
                // A parse failure is printed, leaves this entry's label and the stored previous
                // day unchanged, and the loop continues with the next entry.
                e.printStackTrace();
            }
        }

        // Created only after every entry label has been set.
        LogisticAdapter adapter = new LogisticAdapter(this, this.activity);
        this.listView.setAdapter(adapter);
        this.activity.setTitleAndList(logistic.title, null);
    }
}
