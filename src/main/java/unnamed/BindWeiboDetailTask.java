/*
 * Binds a loaded post, its forwarded post and one page of comments or forwards onto a
 * WeiboDetailPageView, reading and writing the page's views through its static accessors. The
 * author, the body text, and either the post's own image or the forwarded holder are filled first.
 * Then come the counts on the two tabs, then the list for the current tab, then the click
 * listeners for share and report. The listeners it creates keep a reference to this task and read
 * its activity, view and data fields.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

public final class BindWeiboDetailTask implements Runnable{

	/**
	 * Package-visible because listeners such as ShareClickListener6 and ImageClickListener3 read
	 * these fields through their outer reference.
	 */
	final WeiboDetailPageView view;
	final WeiboDetail data;
	final BaseActivity activity;
	
	public BindWeiboDetailTask(WeiboDetailPageView weiboDetailPageView, WeiboDetail val,BaseActivity baseActivity) {
		view = weiboDetailPageView;
		data = val;
		activity = baseActivity;
	}
	

	@Override
	public final void run()
	{
		
		// A null result leaves the page as it is. With a null feed, the tab list and the buttons
		// below are still bound.
		if (data != null) {
			FeedItem localFeedItem1;
			if (data.feed != null) {
				localFeedItem1 = data.feed;
				if (localFeedItem1.user != null) {
					if (!localFeedItem1.user.avatarUrl.equals("")) {
						// The avatar is requested as a square of 48 dp converted to pixels, and
						// tapping it opens the author's action.
						int i = DensityUtil.dipToPx(activity, 48.0F);
                        WeiboDetailPageView.getActivity(view).resourceManager.display(activity, AddressApi.getImageUrl(activity, localFeedItem1.user.avatarUrl, i, i), WeiboDetailPageView.getAvatarView(view), WeiboDetailPageView.getActivity(view).iconBitmap,0,0,null,0);
                        WeiboDetailPageView.getAvatarView(view).setOnClickListener(new UserAvatarClickListener(this,localFeedItem1));
					}

					if (!localFeedItem1.user.name.equals(""))
					{
						WeiboDetailPageView.getNameView(view).setText(localFeedItem1.user.name);
						WeiboDetailPageView.getNameView(view).setOnClickListener(new UserNameClickListener(this, localFeedItem1));
					  }
					// Body segments are rendered only when the author is present, since this check
					// sits inside the user block.
					if ((localFeedItem1.segments != null) && (localFeedItem1.segments.size() != 0)) {
						WeiboDetailPageView.showSegments(view, localFeedItem1.segments, WeiboDetailPageView.getContentView(view));
					}
				}
				
		       // A post with its own image hides the forwarded holder, so only a post without one
		       // can show a forwarded post. With neither, both views are hidden.
		       if ((localFeedItem1.image == null) || (localFeedItem1.image.url.equals(""))) {
						if (localFeedItem1.forwarded == null) {
							WeiboDetailPageView.getForwardHolder(view).setVisibility(View.GONE);
							WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);
						}   else {
							// a forwarded post is shown inside its own holder
							WeiboDetailPageView.getForwardHolder(view).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getImageView(view).setVisibility(View.GONE);
							if (localFeedItem1.forwarded != null) {
								FeedItem localFeedItem2 = localFeedItem1.forwarded;
								// Each part of the forwarded post is shown or hidden on its own: a
								// name or image URL equal to "", or null or empty segments, hide
								// that part.
								if (!localFeedItem2.user.name.equals("")) {
									WeiboDetailPageView.getForwardNameView(view).setVisibility(View.VISIBLE);
									WeiboDetailPageView.getForwardNameView(view).setText(localFeedItem2.user.name);
									WeiboDetailPageView.getForwardNameView(view).setOnClickListener(new DetailHolderClickListener(this, localFeedItem2));
								} else {
									WeiboDetailPageView.getForwardNameView(view).setVisibility(View.GONE);
								}

								if ((localFeedItem2.segments != null) && (localFeedItem2.segments.size() != 0)) {
									WeiboDetailPageView.getForwardContentView(view).setVisibility(View.VISIBLE);
									WeiboDetailPageView.showSegments(view, localFeedItem2.segments, WeiboDetailPageView.getForwardContentView(view));
								} else {
									WeiboDetailPageView.getForwardContentView(view).setVisibility(View.GONE);
								}
								if ((localFeedItem2.image != null) && (!localFeedItem2.image.url.equals("")))
								{
									WeiboDetailPageView.getForwardImageView(view).setVisibility(View.VISIBLE);
									// Forwarded images and the post's own image both use a 150 dp
									// square request.
									int j3 = DensityUtil.dipToPx(activity, 150.0F);
									WeiboDetailPageView.getActivity(view).resourceManager.display(activity, AddressApi.getImageUrl(activity, localFeedItem2.image.url, j3, j3), WeiboDetailPageView.getForwardImageView(view),WeiboDetailPageView.getActivity(view).iconBitmap, 0,0,null,0);
									
									WeiboDetailPageView.getForwardImageView(view).setOnClickListener(new ImagePreviewClickListener(this, localFeedItem2));
								}
								else{
									WeiboDetailPageView.getForwardImageView(view).setVisibility(View.GONE);
			                      } 
								// These labels join the string and the count with no separator,
								// unlike the tab labels below, so a comment count of 5 reads as
								// the comment string followed directly by 5.
								WeiboDetailPageView.getForwardCommentCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + localFeedItem2.commentCount);
								WeiboDetailPageView.getForwardRepostCountView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + localFeedItem2.forwardCount);
							}
						}
						}  else {
						WeiboDetailPageView.getForwardHolder(view).setVisibility(View.GONE);
							WeiboDetailPageView.getImageView(view).setVisibility(View.VISIBLE);
							
    							int n = DensityUtil.dipToPx(activity, 150.0F);
    							WeiboDetailPageView.getActivity(view).resourceManager.display(activity, AddressApi.getImageUrl(activity, localFeedItem1.image.url, n, n), WeiboDetailPageView.getImageView(view),WeiboDetailPageView.getActivity(view).iconBitmap,0,0,null,0);
    							WeiboDetailPageView.getImageView(view).setOnClickListener(new ImageClickListener3(this, localFeedItem1));
    					  }

					// An empty timeText leaves the time view's existing text.
					if (!localFeedItem1.timeText.equals("")) {
						WeiboDetailPageView.getTimeView(view).setText(localFeedItem1.timeText);
					}
					// Tab labels read as the string, a colon and the count; for example, a forward
					// count of 12 gives the forward string plus ":12".
					WeiboDetailPageView.getForwardTabView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.forward) + ":" + 
              localFeedItem1.forwardCount);
			          WeiboDetailPageView.getForwardTabView(view).setOnClickListener(new ForwardLoadClickListener(this));
			          // Only the comment tab is recolored here.
			          WeiboDetailPageView.getCommentTabView(view).setTextColor(view.getResources().getColor(R.color.listtitlecolor));
			          WeiboDetailPageView.getCommentTabView(view).setText(WeiboDetailPageView.getActivity(view).getString(R.string.comment) + ":" + 
			            localFeedItem1.commentCount);
			          WeiboDetailPageView.getCommentTabView(view).setOnClickListener(new CommentLoadClickListener(this));
		}

				// Tab 1 lists comments and tab 2 lists forwards; any other value binds no list.
				switch (WeiboDetailPageView.getCurrentTab(view))
				{
				case 1:
					if ((data.comments != null) && (data.comments.items.size() > 0))
					{
						WeiboDetailPageView.setCommentAdapter(view, new CommentAdapter3(view, activity, data.comments.items));
										// When more pages exist, a see-more row is appended as the
										// last adapter item and the next page is stored.
										// RefreshCommentListTask removes that last row before
										// appending the next page, so it must stay at the end.
										if (data.comments.nextPage != null) {
							
							WeiboDetailPageView.getCommentAdapter(view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
							WeiboDetailPageView.setNextPage(view, data.comments.nextPage);
										}
										
										WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getCommentAdapter(view));
										// The list height is recomputed from its children after
										// the adapter is set.
										view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
					}
					break;
								case 2:
									// A missing or empty forwards list leaves the list view's
									// current adapter in place.
									if ((data.forwards == null) || (data.forwards.items.size() <= 0))
										break;
									WeiboDetailPageView.setForwardAdapter(view, new CommentAdapter3(view,activity, data.forwards.items));

									if (data.forwards.nextPage != null) {
										WeiboDetailPageView.getForwardAdapter(view).items.add(new SeeMoreItem(WeiboDetailPageView.getActivity(view).getString(R.string.seemore)));
										WeiboDetailPageView.setNextPage(view, data.forwards.nextPage);
									}

									WeiboDetailPageView.getListView(view).setAdapter(WeiboDetailPageView.getForwardAdapter(view));
									view.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(view));
									break;
								default:
									break;
				}

								// The extra share and report buttons get listeners only when the
								// matching action exists, while the main share button below always
								// gets one.
								if (data.shareAction != null) {
									WeiboDetailPageView.getExtraShareButton(view).setOnClickListener(new ShareClickListener7(this));
								}
								if (data.reportAction != null) {
									
									WeiboDetailPageView.getReportButton(view).setOnClickListener(new ReportClickListener(this));
								}
								
									WeiboDetailPageView.getShareButton(view).setOnClickListener(new ShareClickListener6(this));
					}
	}
	}
