/*
 * Opens the address form in modify mode for the address shown in the detail view, passing that
 * address as the ReceiverInfo extra with action type 213.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;

public final class AddressEditClickListener
  implements View.OnClickListener
{
  private WeShopReceiverAddressDetailView view;

  public AddressEditClickListener(WeShopReceiverAddressDetailView paramWeShopReceiverAddressDetailView)
  {
    view = paramWeShopReceiverAddressDetailView;
  }

  @Override
  public final void onClick(View paramView)
  {
    WeShopReceiverAddressDetailView.getProgressDialog(view).show();
    Intent localIntent = new Intent(WeShopReceiverAddressDetailView.getActivity(view), BaseActivity.class);
    localIntent.putExtra("IsModify", true);
    localIntent.putExtra("ReceiverInfo", WeShopReceiverAddressDetailView.getAddress(view));
    ActionItem localActionItem = new ActionItem();
    localActionItem.actionType = 213;
    localIntent.putExtra("ActionItem", localActionItem);
    // Uses the request code 60234 that CityResultListener and ReceiverResultListener test in their
    // onResult methods.
    WeShopReceiverAddressDetailView.getActivity(view).startActivityForResult(localIntent, 60234);
    // startActivityForResult returns without waiting for the new activity, so the dialog shown
    // above is dismissed within this same click.
    WeShopReceiverAddressDetailView.getProgressDialog(view).dismiss();
  }
}
