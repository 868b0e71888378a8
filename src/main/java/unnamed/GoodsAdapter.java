/*
 * List adapter for the goods panel of a detail page, over the goods list that it reads from the
 * page view when constructed. getView inflates one row per goods item and reuses rows through a
 * GoodsViewHolder kept in the row's tag. It loads each item's image as a square 96 dp image, sets
 * the item's name, and attaches a listener that opens the item's action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;

public final class GoodsAdapter extends BaseAdapter {
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * The updater creates this adapter only when the goods list is non-null and non-empty.
	 */
	private ArrayList items;

	public GoodsAdapter(CommodityDetailPageView view, BaseActivity activity) {
		this.activity = activity;
		this.inflater = ((LayoutInflater) this.activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE));

		this.items = CommodityDetailPageView.getGoods(view);
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}

	/**
	 * Every id is 0, so ids cannot tell rows apart.
	 */
	public final long getItemId(int paramInt) {
		return 0L;
	}

	public final View getView(int paramInt, View paramView,
			ViewGroup paramViewGroup) {
		View localView = paramView;

		GoodsItem log = (GoodsItem) this.items.get(paramInt);
		// A null entry returns the recycled view unchanged, which may itself be null.
		if (log == null) {
			localView = paramView;
		}


		else {
			GoodsViewHolder localGoodsViewHolder;
			// A recycled view without a tag gets a freshly inflated row instead of a failed cast.
			if ((paramView == null) || (paramView.getTag() == null)) {
				localGoodsViewHolder = new GoodsViewHolder(this,
						(byte) 0);
				localView = this.inflater.inflate(
						R.layout.detail_shop_goodsitem, null);
				localGoodsViewHolder.icon = ((ImageView) localView
						.findViewById(R.id.goodsicon));
				localGoodsViewHolder.text = ((TextView) localView
						.findViewById(R.id.goodstext));
				localView.setTag(localGoodsViewHolder);
			}


			else {
				localGoodsViewHolder = (GoodsViewHolder) paramView.getTag();
				localView = paramView;
			}

			// An empty image URL or name leaves the recycled row's old icon or text in place.
			if (!log.imageUrl.equals("")) {

				// The image is requested square, i px on each side, where i is 96 dp converted by
				// dipToPx.
				int i = DensityUtil.dipToPx(this.activity, 96.0F);
				this.activity.resourceManager.display(activity, AddressApi.getImageUrl(
						this.activity, log.imageUrl, i, i), localGoodsViewHolder.icon,
						this.activity.iconBitmap, 0, 0, null, 0);
			}
			if (!log.name.equals(""))
				localGoodsViewHolder.text.setText(log.name);
			// A new listener on each bind ties the click to the item that is in this row now.
			localView.setOnClickListener(new GoodsItemClickListener(
					this, log));
		}

		return localView;
	}
}
