/*
 * Fills the CShakeView's result panel from its current item, and the item type decides which panel
 * gets filled. Type 11 shows a shop image, title and price, and 12 shows a post's avatar, author,
 * text and optional picture. Type 18 shows a user's avatar, name, gender icon, location and
 * remark, and 19 shows a single picture. Each filled panel gets a click listener that launches the
 * current item's first action. Afterwards the result panel is made visible and the loading flag
 * cleared.
 */
package unnamed;

import android.view.View;

import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.CShakeView;

public final class ShakeUiUpdater implements Runnable {
    
    final CShakeView view;
    
    public ShakeUiUpdater(CShakeView view) {
        this.view = view;
    }

    @Override
    public final void run(){
        // With no current item nothing changes, the loading flag included.
        if (CShakeView.getCurrentItem(view) != null) {

            // A type outside 11, 12, 18 and 19 fills no panel but still shows the result panel and
            // clears loading below.
            switch (CShakeView.getItemType(view)) {
            case 11:
                // The URL uses getImageSize for both width and height, and resourceManager puts
                // the image into the goods image view.
                CShakeView.getActivity(view).resourceManager.display(CShakeView.getActivity(view), AddressApi.getImageUrl(CShakeView.getActivity(view),
                        CShakeView.getCurrentItem(view).content.shop.imageUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
                        CShakeView.getGoodsImage(view), CShakeView.getActivity(view).iconBitmap, 0,
                        0, null, 0);
                CShakeView.getGoodsName(view).setText(CShakeView.getCurrentItem(view).content.shop.title);

                // The yuan string comes straight before promotionPrice with no separator.
                CShakeView.getGoodsPrice(view).setText(CShakeView.getActivity(view).getString(R.string.yuan) + CShakeView.getCurrentItem(view).content.shop.promotionPrice);
                CShakeView.getGoodsPanel(view).setOnClickListener(
                        new ShakeYuanClickListener(this));

                break;
            case 12:
                // 32 dp converted to pixels for both avatar dimensions, paired with the smaller
                // icon32Bitmap.
                int size = DensityUtil.dipToPx(CShakeView.getActivity(view), 32.0F);
                CShakeView.getActivity(view).resourceManager.display(CShakeView.getActivity(view), AddressApi.getImageUrl(CShakeView.getActivity(view),
                        CShakeView.getCurrentItem(view).content.weibo.avatarUrl, size, size),
                        CShakeView.getPostAvatar(view), CShakeView.getActivity(view).icon32Bitmap, 0, 0, null, 0);
                // A colon follows the name, so a name abc shows as abc:.
                CShakeView.getPostAuthor(view).setText(CShakeView.getCurrentItem(view).content.weibo.name + ":");
                CShakeView.getPostText(view).setText(CShakeView.getCurrentItem(view).content.weibo.content);

                // The post image view is reused between shakes, so its visibility is set in both
                // branches; an empty pictureUrl hides it.
                if (!CShakeView.getCurrentItem(view).content.weibo.pictureUrl.equals("")) {
                    CShakeView.getPostImage(view).setVisibility(View.VISIBLE);
                    CShakeView.getActivity(view).resourceManager.display(CShakeView.getActivity(view), AddressApi.getImageUrl(CShakeView.getActivity(view),
                            CShakeView.getCurrentItem(view).content.weibo.pictureUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
                            CShakeView.getPostImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
                } else {
                    CShakeView.getPostImage(view).setVisibility(View.GONE);
                }

                CShakeView.getPostPanel(view).setOnClickListener(
                        new ShakeImageClickListener(this));

                break;
            case 18:
                CShakeView.getActivity(view).resourceManager.display(CShakeView.getActivity(view), AddressApi.getImageUrl(CShakeView.getActivity(view),
                        CShakeView.getCurrentItem(view).content.user.avatarUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
                        CShakeView.getUserAvatar(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
                CShakeView.getUserName(view).setText(CShakeView.getCurrentItem(view).content.user.name);
                // Only a true male flag gives the male icon; false gives the female one.
                if (CShakeView.getCurrentItem(view).content.user.male) {

                    CShakeView.getUserGender(view).setImageResource(R.drawable.weibo_user_male);
                } else {
                    CShakeView.getUserGender(view).setImageResource(R.drawable.weibo_user_female);
                }

                CShakeView.getUserLocation(view).setText(CShakeView.getCurrentItem(view).content.user.location);
                CShakeView.getUserDescription(view).setText(CShakeView.getCurrentItem(view).content.user.remark);
                CShakeView.getUserPanel(view).setOnClickListener(
                        new ShakeUserClickListener(this));
                break;
            case 19:
                // Type 19 reads its picture from content.weibo.pictureUrl, the same field that
                // type 12 uses for its post picture.
                CShakeView.getActivity(view).resourceManager.display(CShakeView.getActivity(view), AddressApi.getImageUrl(CShakeView.getActivity(view),
                        CShakeView.getCurrentItem(view).content.weibo.pictureUrl, CShakeView.getImageSize(view), CShakeView.getImageSize(view)),
                        CShakeView.getPictureImage(view), CShakeView.getActivity(view).iconBitmap, 0, 0, null, 0);
                CShakeView.getPicturePanel(view).setOnClickListener(
                        new ShakeActionClickListener(this));
                break;
            }

            CShakeView.getResultPanel(view).setVisibility(View.VISIBLE);
            CShakeView.setLoading(view, false);
        }
    }
}
