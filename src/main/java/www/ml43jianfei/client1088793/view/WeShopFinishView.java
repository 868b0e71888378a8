/*
 * Shows the order-completed screen. initView binds the two buttons, picks the success text from tj
 * and wires the second button according to userId, then registers result and finish listeners on
 * the activity, each given this view.
 */
package www.ml43jianfei.client1088793.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ChatClickListener;
import unnamed.FinishButtonClickListener;
import unnamed.FinishCallback;
import unnamed.HomeClickListener;
import unnamed.ResultCallback;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;

/**
 * 支付成功视图
 */
public class WeShopFinishView extends LinearLayout {

    private BaseActivity activity;
    private TextView checkOrderButton;// 订单跳转
    private TextView sendMessageButton;// 咨询跳转
    private TextView resultText;//成功提示

    public WeShopFinishView(Context context) {
        super(context);
        inflate(context, R.layout.shop_finish, this);
    }

    /**
     * Returns null until initView has stored the activity.
     */
    public static BaseActivity getActivity(WeShopFinishView view) {
        return view.activity;
    }

    public final void initView(final BaseActivity activity, final long userId, boolean tj) {
        this.activity = activity;

        this.checkOrderButton = (TextView) findViewById(R.id.btnCheckOrder);
        this.sendMessageButton = (TextView) findViewById(R.id.btnSendMessage);
        this.activity.setTitleAndList(this.activity.getString(R.string.ordergenerated), null);

        this.resultText = (TextView) findViewById(R.id.txtBuyOK);
        if (tj) {
            this.resultText.setText(R.string.shopsuccess1);
        } else {
            this.resultText.setText(R.string.shopsuccess2);
        }

        this.checkOrderButton.setOnClickListener(new FinishButtonClickListener(this));

        // A userId of -1 labels the second button goshopping and routes clicks to
        // HomeClickListener. Any other value labels it shopmessage and passes userId to
        // ChatClickListener.
        if (userId == -1) {
            this.sendMessageButton.setText(R.string.goshopping);
            this.sendMessageButton.setOnClickListener(new HomeClickListener(this));
        } else {
            this.sendMessageButton.setText(R.string.shopmessage);
            this.sendMessageButton.setOnClickListener(new ChatClickListener(this, userId));
        }

        this.activity.setResultListener(new ResultCallback(this));
        this.activity.setFinishListener(new FinishCallback(this));
    }
}
