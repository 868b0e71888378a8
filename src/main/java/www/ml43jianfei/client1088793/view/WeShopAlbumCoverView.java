package www.ml43jianfei.client1088793.view;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import unnamed.AlbumCoverAdapter;
import unnamed.AlbumData;
import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * The album chooser of the photo picker: one row per photo album of the device with its newest
 * picture and its count, the "Camera" album first. Tapping an album opens it in WeShopAlbumView
 * with the pictures chosen so far.
 */
public class WeShopAlbumCoverView extends LinearLayout {
	private ListView listView;
	/**
	 * The pictures chosen so far; handed on to the album that is opened.
	 */
	private ArrayList albumList;

	public WeShopAlbumCoverView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		inflate(context, R.layout.we_shop_album_cover_view, this);
		listView = (ListView) findViewById(R.id.albumcover_list);
	}

	public final void init(BaseActivity activity, ArrayList selectedList) {
		albumList = selectedList != null ? selectedList : new ArrayList();
		listView.setAdapter(new AlbumCoverAdapter(this, queryAlbums(activity.getContentResolver()), activity));
	}

	public static ArrayList getAlbumList(WeShopAlbumCoverView view) {
		return view.albumList;
	}

	/**
	 * One AlbumData per bucket of JPEG or PNG images, with the bucket name as title; its image
	 * ids start with the placeholder 0, then newest first, none selected.
	 */
	private static ArrayList queryAlbums(ContentResolver resolver) {
		LinkedHashMap<String, AlbumData> buckets = new LinkedHashMap<String, AlbumData>();
		Cursor cursor = null;
		try {
			cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
					new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME},
					MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
					new String[]{"image/jpeg", "image/png"}, MediaStore.Images.Media._ID + " desc");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (cursor != null) {
			while (cursor.moveToNext()) {
				String name = cursor.getString(1);
				AlbumData album = buckets.get(name);
				if (album == null) {
					album = new AlbumData();
					album.title = name;
					album.imageIds = new ArrayList();
					album.selectedStates = new ArrayList();
					album.imageIds.add(0);
					album.selectedStates.add(false);
					buckets.put(name, album);
				}
				album.imageIds.add(cursor.getInt(0));
				album.selectedStates.add(false);
			}
			cursor.close();
		}
		ArrayList albums = new ArrayList(buckets.values());
		AlbumData camera = buckets.get("Camera");
		if (camera != null) {
			albums.remove(camera);
			albums.add(0, camera);
		}
		return albums;
	}
}
