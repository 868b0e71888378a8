/*
 * Supplies the rows of the comment list: each CommentInfo with an avatarUrl becomes a comment row
 * built from shop_detailpage_comment_item, and an item without one becomes a loading row that
 * fetches the next page when tapped. Comment rows cache their child views in a CommentViewHolder
 * stored as the view's tag, while loading rows carry no tag, and that difference is how getView
 * tells recycled rows apart. The delete and reply buttons get listeners bound to the item and its
 * position. The items list is the list the comment view keeps, so removals and appends there show
 * after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;

public final class CommentAdapter extends BaseAdapter {
   /**
    * CommentListLoader replaces this on later pages, so positions always index into whatever list
    * is current.
    */
   ArrayList items;
   final WeShopCommentListView listView;
   BaseActivity activity;
   private LayoutInflater inflater;

   public CommentAdapter(WeShopCommentListView listView, BaseActivity activity, ArrayList items) {
      this.listView = listView;
      this.activity = activity;
      this.inflater = LayoutInflater.from(this.activity);
      this.items = items;
   }

   @Override
   final public int getCount() {
      return this.items.size();
   }

   @Override
   final public Object getItem(int position) {
      return this.items.get(position);
   }

   @Override
   final public long getItemId(int position) {
      return position;
   }

   @Override
   final public View getView(int position, View convertView, ViewGroup parent) {
      // The cast assumes every item is a CommentInfo; a null entry just hands back convertView.
      CommentInfo commentInfo = (CommentInfo)this.items.get(position);
      View view;
      if(commentInfo == null) {
         view = convertView;
      } else if(commentInfo.avatarUrl != null) {
         CommentViewHolder holder;
         // Only a tagged view is reused, since only comment rows get a holder tag; a recycled
         // loading row has none and a fresh comment row is inflated instead.
         if(convertView != null && convertView.getTag() != null) {
            holder = (CommentViewHolder)convertView.getTag();
            view = convertView;
         } else {
            view = this.inflater.inflate(R.layout.shop_detailpage_comment_item, null);
            holder = new CommentViewHolder(this.listView);
            holder.avatar = (ImageView)view.findViewById(R.id.avatar);
            holder.name = (TextView)view.findViewById(R.id.name);
            holder.info = (ImageView)view.findViewById(R.id.info);
            holder.content = (TextView)view.findViewById(R.id.content);
            holder.date = (TextView)view.findViewById(R.id.date);
            holder.menu = (ImageView)view.findViewById(R.id.menu);
            holder.deleteButton = (TextView)view.findViewById(R.id.btnDelete);
            view.setTag(holder);
         }

         // For each text field, an empty string hides its view and anything else shows it.
         // userName, content and date are dereferenced here and must be non-null.
         if(!commentInfo.avatarUrl.equals("")) {
            holder.avatar.setVisibility(View.VISIBLE);
            // The requested image size is the screen width by 739/1000 of it in integer math; a
            // 1080-pixel screen asks for 1080 by 798.
            this.activity.resourceManager.display(this.activity, AddressApi.getImageUrl(this.activity, commentInfo.avatarUrl, this.activity.screenWidth, this.activity.screenWidth * 739 / 1000), holder.avatar, this.activity.iconBitmap, 0, 0, null, 0);
         } else {
            holder.avatar.setVisibility(View.GONE);
         }

         if(!commentInfo.userName.equals("")) {
            holder.name.setVisibility(View.VISIBLE);
            holder.name.setText(commentInfo.userName);
         } else {
            holder.name.setVisibility(View.GONE);
         }

         // userType 1 shows the shop icon, any other non-zero value the buyer icon, and 0 hides
         // the badge.
         if(commentInfo.userType != 0) {
            holder.info.setVisibility(View.VISIBLE);
            if(commentInfo.userType == 1) {
               holder.info.setImageResource(R.drawable.icon_shoper);
            } else {
               holder.info.setImageResource(R.drawable.icon_buyer);
            }
         } else {
            holder.info.setVisibility(View.GONE);
         }

         if(!commentInfo.content.equals("")) {
            holder.content.setVisibility(View.VISIBLE);
            holder.content.setText(commentInfo.content);
         } else {
            holder.content.setVisibility(View.GONE);
         }

         if(!commentInfo.date.equals("")) {
            holder.date.setVisibility(View.VISIBLE);
            holder.date.setText(commentInfo.date);
         } else {
            holder.date.setVisibility(View.GONE);
         }

         if(commentInfo.deletable) {
            holder.deleteButton.setVisibility(View.VISIBLE);
            // A new listener is set on every bind, so a recycled row deletes the item it now
            // shows, not the one it first held.
            holder.deleteButton.setOnClickListener(new CommentDeleteClickListener(this, commentInfo, position));
         } else {
            holder.deleteButton.setVisibility(View.GONE);
         }

         holder.menu.setOnClickListener(new CommentReplyClickListener(this, commentInfo, position));
      } else if(WeShopCommentListView.isLoading(this.listView) && convertView != null && convertView.getTag() == null) {
         view = convertView;
      } else {
         // "load more" row
         view = this.inflater.inflate(R.layout.listitemfull, null);
         // Only the spinner stays visible; every other part of the generic list item is hidden.
         view.findViewById(R.id.loading).setVisibility(View.VISIBLE);
         view.findViewById(R.id.listicon).setVisibility(View.GONE);
         view.findViewById(R.id.imgsmall).setVisibility(View.GONE);
         view.findViewById(R.id.summary).setVisibility(View.GONE);
         view.findViewById(R.id.adddate).setVisibility(View.GONE);
         view.findViewById(R.id.actionbtn).setVisibility(View.GONE);
         view.findViewById(R.id.title).setVisibility(View.GONE);
         // Tapping the row moves to the next page and starts the list's refresh task.
         view.setOnClickListener(new CommentRetryClickListener(this));
      }

      return view;
   }
}
