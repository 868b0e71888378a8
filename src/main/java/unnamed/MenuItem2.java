/*
 * One options-list entry: a title and a type number, which OptionAdapter uses as the item id and
 * to choose the click handler.
 */
package unnamed;

import www.ml43jianfei.client1088793.OptionListActivity;

public final class MenuItem2
{
	String title;
	int type;
	
/**
 * The activity parameter is not stored.
 */
public MenuItem2(OptionListActivity optionlistactivity, String s, int i)
{
   this.title = "";
   this.type = 0;
   this.title = s;
   this.type = i;
   
}
}
