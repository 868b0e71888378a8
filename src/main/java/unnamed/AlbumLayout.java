/*
 * Root view of the album screen. It inflates the album layout, reads the "piclist" string array
 * from the activity's Intent, and stores that array on the activity through its static setters,
 * together with the gallery, the counter view and a new AlbumAdapter. It then connects the gallery
 * to AlbumItemListener. The activity must be started with "piclist", because the length reads need
 * the array.
 */
package unnamed;

import android.content.Context;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.AlbumActivity;
import www.ml43jianfei.client1088793.R;

public final class AlbumLayout extends RelativeLayout
{
  final AlbumActivity activity;

  public AlbumLayout(AlbumActivity activity, Context context)
  {
    super(context);
    this.activity = activity;
    inflate(context, R.layout.album, this);
    AlbumActivity.setPicList(activity, activity.getIntent().getStringArrayExtra("piclist"));
    AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.bigpic));
    AlbumActivity.setNumberView(activity, (TextView)findViewById(R.id.number));
    // The counter starts at "1/" plus the count, matching the first item the gallery shows;
    // AlbumItemListener rewrites it on each selection.
    AlbumActivity.getNumberView(activity).setText("1/" + AlbumActivity.getPicList(activity).length);
    AlbumActivity.setAdapter(activity, new AlbumAdapter(activity, activity, AlbumActivity.getPicList(activity)));
    // Negative spacing makes neighbouring gallery items overlap by one pixel, so no gap shows
    // between pictures.
    AlbumActivity.getGallery(activity).setSpacing(-1);
    AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));
    AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumItemListener(this, activity));
    activity.setTitleAndList((String)null, (ArrayList)null);
  }
}
