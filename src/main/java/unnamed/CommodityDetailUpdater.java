/*
 * Runnable that fills a commodity detail page from a loaded ProductDetail. run first copies the
 * actions, pictures and goods list into the page view. It then reads them back from the view when
 * it decides what to show and which click listeners to wire, so each listener opens whatever
 * action the view holds when it is clicked. A text field or panel is shown only when its source
 * string is non-empty, and a button only when its data and action exist and it is marked visible.
 * The loading view is hidden at the end, including when data is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class CommodityDetailUpdater implements Runnable {
	/**
	 * Page being filled; the listeners created in run read their actions and pictures back from
	 * this view.
	 */
	final CommodityDetailPageView view;
	/**
	 * Detail data; null makes run only hide the loading view. Whenever it is non-null, run expects
	 * linkPanel, buttonPanel and iconPanel to be non-null.
	 */
	final ProductDetail data;
	/**
	 * Activity used to launch actions and to load images; the listeners reach it through this
	 * field.
	 */
	final Activity activity;

	public CommodityDetailUpdater(
			CommodityDetailPageView productDetailPageView,
			ProductDetail productDetail, Activity paramActivity) {
		this.view = productDetailPageView;
		this.data = productDetail;
		this.activity = paramActivity;
	}

	/**
	 * It changes views, so it has to run on the UI thread.
	 */
	public final void run() {
		if (this.data != null) {
			// All actions, the pictures and the goods are stored before anything is checked, so
			// the getXxxAction null checks below see this run's values.
			CommodityDetailPageView.setProductAction(this.view,
					this.data.product != null ? this.data.product.action : null);
			CommodityDetailPageView.setLinkAction(this.view, this.data.linkPanel.action);
			CommodityDetailPageView.setPictures(this.view,
					this.data.product != null ? this.data.product.pictures : null);
			CommodityDetailPageView.setButtonAction(this.view, this.data.buttonPanel.action);
			CommodityDetailPageView.setIconAction(this.view, this.data.iconPanel.action);
			CommodityDetailPageView.setGoods(this.view, this.data.goods);
			// Everything below depends on product; with a null product these views are left
			// untouched and only the loading view is hidden.
			if (this.data.product != null) {
				// Only the first picture is shown here, so the pictures array must have at least
				// one entry.
				if (!CommodityDetailPageView.getPictures(this.view)[0].equals("")) {
					// main picture is shown square at 95% of the screen width
					int i = CommodityDetailPageView.getActivity(this.view).screenWidth * 95 / 100;
					// With a 720 px wide screen, i = 720 * 95 / 100 = 684 (integer division), used
					// for both layout sides and for the requested image size.
					CommodityDetailPageView.getMainImage(this.view)
							.getLayoutParams().width = i;
					CommodityDetailPageView.getMainImage(this.view)
							.getLayoutParams().height = i;
					CommodityDetailPageView
							.getActivity(this.view)
							.resourceManager
							.display(this.activity,
									AddressApi.getImageUrl(this.activity,
											CommodityDetailPageView.getPictures(this.view)[0], i, i), CommodityDetailPageView
											.getMainImage(this.view),
									CommodityDetailPageView.getActivity(this.view).iconBitmap,
									0, 0, null, 0);
					// Tapping the main image opens the full picture list in the album screen.
					CommodityDetailPageView.getMainImage(this.view).setOnClickListener(
							new PicListClickListener(this));

				}
				// Title, subtitle and price are set only when non-empty; an empty value leaves the
				// view's current text, and unlike the fields below these views are never hidden.
				if (!this.data.product.title.equals(""))
					CommodityDetailPageView.getTitleView(this.view).setText(
							this.data.product.title);
				if (!this.data.product.subtitle.equals(""))
					CommodityDetailPageView.getSubtitleView(this.view).setText(
							this.data.product.subtitle);
				if (!this.data.product.price.equals(""))
					CommodityDetailPageView.getPriceView(this.view).setText(
							this.data.product.price);
				// An empty field is GONE, so it also gives up its layout space.
				if (!this.data.product.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getOriginalPriceView(this.view).setText(
							this.data.product.originalPrice);
					// strike-through
					CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().setFlags(CommodityDetailPageView.getOriginalPriceView(this.view).getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				} else {
					CommodityDetailPageView.getOriginalPriceView(this.view).setVisibility(View.GONE);
				}
				// Notice, remark and tip follow the same show-or-GONE rule as the original price.
				if (!this.data.product.notice.equals("")) {
					CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getNoticeView(this.view).setText(
							this.data.product.notice);
				} else {
					CommodityDetailPageView.getNoticeView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.product.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getRemarkView(this.view).setText(
							this.data.product.remark);
				} else {
					CommodityDetailPageView.getRemarkView(this.view).setVisibility(View.GONE);
				}
				if (!this.data.product.tip.equals("")) {
					CommodityDetailPageView.getTipView(this.view).setVisibility(View.VISIBLE);
					CommodityDetailPageView.getTipView(this.view).setText(
							this.data.product.tip);
				} else {
					CommodityDetailPageView.getTipView(this.view).setVisibility(View.GONE);
				}
				// The buy button needs both a buyButton entry and a product action; if either is
				// missing, the button is hidden.
				if ((this.data.product.buyButton != null)
						&& (CommodityDetailPageView.getProductAction(this.view) != null)) {
					if (this.data.product.buyButton.visible) {
						CommodityDetailPageView.getBuyButton(this.view)
								.setVisibility(View.VISIBLE);
						CommodityDetailPageView.getBuyButton(this.view).setClickable(true);
						CommodityDetailPageView.getBuyButtonText(this.view).setText(
								this.data.product.buyButton.label);
						// A disabled button gets the disabled background and no listener from this
						// run, though it is still made clickable.
						if (this.data.product.buyButton.disabled) {
							CommodityDetailPageView.getBuyButton(this.view)
									.setBackgroundResource(
											R.drawable.bg_button_disable);
						} else {
							// Style 0 reuses the disabled background, 1 gives the buy look and 2
							// the info look; any other value keeps the current background but
							// still attaches the listener.
							switch (this.data.product.buyButton.style) {
							case 0:
								CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(
										R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(
										R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getBuyButton(this.view).setBackgroundResource(
										R.drawable.bg_button_info);
								break;
							}
							CommodityDetailPageView.getBuyButton(this.view).setOnClickListener(
									new BuyButtonClickListener(this));
						}
					} else {
						CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
					}
				} else {
					CommodityDetailPageView.getBuyButton(this.view).setVisibility(View.GONE);
				}
				// The link panel is shown whenever its title is non-empty; content and note are
				// filled only when they are non-empty as well.
				if (this.data.linkPanel.title.equals(""))
					CommodityDetailPageView.getLinkPanel(this.view)
							.setVisibility(View.GONE);
				else {
					CommodityDetailPageView.getLinkPanel(this.view).setVisibility(View.VISIBLE);
					if (!this.data.linkPanel.title.equals(""))
						CommodityDetailPageView.getLinkTitleView(this.view).setText(
								this.data.linkPanel.title);
					if (!this.data.linkPanel.content.equals(""))
						CommodityDetailPageView.getLinkContentView(this.view).setText(
								this.data.linkPanel.content);
					if (!this.data.linkPanel.note.equals(""))
						CommodityDetailPageView.getLinkNoteView(this.view).setText(
								this.data.linkPanel.note);

					// Without a link action the panel is still shown but gets no click listener.
					if (CommodityDetailPageView.getLinkAction(this.view) != null)
						CommodityDetailPageView.getLinkPanel(this.view).setOnClickListener(
								new SecondaryButtonClickListener(this));
				}
				// The extra button follows the buy button's rules, using the button panel's entry
				// and action; setVisibility(0) is View.VISIBLE.
				if ((this.data.buttonPanel.button != null)
						&& (CommodityDetailPageView.getButtonAction(this.view) != null))
					if (this.data.buttonPanel.button.visible) {
						CommodityDetailPageView.getExtraButton(this.view).setVisibility(
								0);
						CommodityDetailPageView.getExtraButton(this.view).setClickable(true);
						CommodityDetailPageView.getExtraButtonText(this.view).setText(
								this.data.buttonPanel.button.label);

						// As with the buy button, a disabled extra button gets the disabled look
						// and no new listener.
						if (this.data.buttonPanel.button.disabled)
							CommodityDetailPageView.getExtraButton(this.view)
									.setBackgroundResource(
											R.drawable.bg_button_disable);
						else {
							switch (this.data.buttonPanel.button.style) {
							case 0:
								CommodityDetailPageView.getExtraButton(this.view).setBackgroundResource(
										R.drawable.bg_button_disable);
								break;
							case 1:
								CommodityDetailPageView.getExtraButton(this.view)
										.setBackgroundResource(
												R.drawable.bg_button_buy);
								break;
							case 2:
								CommodityDetailPageView.getExtraButton(this.view)
										.setBackgroundResource(
												R.drawable.bg_button_info);
								break;
							}
							CommodityDetailPageView.getExtraButton(this.view).setOnClickListener(
									new TertiaryButtonClickListener(this));
						}
					} else {
						CommodityDetailPageView.getExtraButton(this.view)
								.setVisibility(View.GONE);
					}
				else
					CommodityDetailPageView.getExtraButton(this.view)
							.setVisibility(View.GONE);
				// The icon panel is shown when its title is non-empty, with an optional image, an
				// optional badge and an optional click handler.
				if (this.data.iconPanel.title.equals(""))
					CommodityDetailPageView.getIconPanel(this.view)
							.setVisibility(View.GONE);
				else {
					CommodityDetailPageView.getIconPanel(this.view).setVisibility(View.VISIBLE);
					if (!this.data.iconPanel.imageUrl.equals("")) {
						// The icon is requested square at the image view's current width, which is
						// 0 if the view has not been laid out yet.
						int p = CommodityDetailPageView.getIconImage(this.view)
										.getWidth();
						CommodityDetailPageView
								.getActivity(this.view)
								.resourceManager
								.display(this.activity,
										AddressApi.getImageUrl(this.activity,
												this.data.iconPanel.imageUrl, p, p), CommodityDetailPageView.getIconImage(this.view),
										CommodityDetailPageView.getActivity(this.view).iconBitmap, 0, 0,
										null, 0);
					}
					if (!this.data.iconPanel.title.equals(""))
						CommodityDetailPageView.getIconTitleView(this.view).setText(
								this.data.iconPanel.title);
					if (!this.data.iconPanel.badge.equals("")) {
						// a bundled drawable is used when one exists, otherwise the badge is loaded as a png
						int i = DensityUtil.getDrawableId(CommodityDetailPageView.getActivity(this.view),
								this.data.iconPanel.badge);
						// An id of 0 falls back to loading the badge string itself, sized to the
						// badge view's current width and height.
						if (i == 0)
							CommodityDetailPageView
									.getActivity(this.view)
									.resourceManager
									.display(this.activity,
											this.data.iconPanel.badge, CommodityDetailPageView.getBadgeImage(this.view), CommodityDetailPageView
													.getActivity(this.view).iconBitmap,
											CommodityDetailPageView.getBadgeImage(this.view).getWidth(), CommodityDetailPageView
													.getBadgeImage(this.view).getHeight(),
											"png", 1);
						else
							CommodityDetailPageView.getBadgeImage(this.view).setImageResource(i);
					}
					// The listener goes on the click area rather than on the panel, and only when
					// an icon action is set.
					if (CommodityDetailPageView.getIconAction(this.view) != null)
						CommodityDetailPageView.getIconClickArea(this.view).setOnClickListener(
								new IconClickListener2(this));
				}
				// The goods panel is hidden when the list is null or empty, or when its first
				// entry has no image URL; the adapter reads the list back from the view, where
				// setGoods stored it.
				if ((this.data.goods == null) || (this.data.goods.size() == 0)
						|| (this.data.goods.get(0).imageUrl.equals(""))) {
					CommodityDetailPageView.getGoodsPanel(this.view)
							.setVisibility(View.GONE);

				} else {
					CommodityDetailPageView.getGoodsPanel(this.view).setVisibility(View.VISIBLE);
					GoodsAdapter ka = new GoodsAdapter(this.view,
							CommodityDetailPageView.getActivity(this.view));

					CommodityDetailPageView.getGoodsListView(this.view).setAdapter(ka);
				}
				// The share button is set up whenever product exists, whether or not a share
				// action is set.
				CommodityDetailPageView.getShareButton(this.view).setImageResource(
						R.drawable.button_icon_share);
				CommodityDetailPageView.getShareButton(this.view)
						.setOnClickListener(new ShareClickListener2(this));
			}
		}

		// Reached on the null-data and null-product paths too, so the loading indicator is removed
		// in each of them.
		CommodityDetailPageView.getLoadingView(this.view).setVisibility(View.GONE);
	}
}
