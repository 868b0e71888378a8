/*
 * Caches the child views of one person-detail row, looked up once at inflation so
 * PersonDetailAdapter can rebind recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class PersonItemHolder {
	ImageView avatar;
	TextView name;
	TextView content;
	ImageView picture;
	RelativeLayout reTweetLayout;
	TextView reTweetName;
	TextView reTweetContent;
	ImageView reTweetPicture;
	TextView commentNumber;
	TextView forwardNumber;
	TextView createTime;
}
