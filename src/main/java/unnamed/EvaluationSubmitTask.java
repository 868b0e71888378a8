/*
 * Sends the finished evaluation off the main thread: it builds the WsOrderFinish request from the
 * target id, the input text and the picture ids, and posts the outcome to the evaluation view's
 * main handler. A failed status shows the server message, success closes the activity, and any
 * exception shows its message.
 */
package unnamed;

import java.net.URLEncoder;

import www.ml43jianfei.client1088793.BaseActivity;
import www.ml43jianfei.client1088793.R;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;

final class EvaluationSubmitTask implements Runnable {
   final EvaluationSubmitClickListener listener;
   /**
    * The comma-separated picture id string built by EvaluationSubmitClickListener.
    */
   private String content;

   EvaluationSubmitTask(EvaluationSubmitClickListener listener, String content) {
      this.listener = listener;
      this.content = content;
   }

   @Override
   final public void run() {
      try {
         String text = WeShopEvaluationView.getInput(this.listener.evaluationView).getText().toString();
         // A photo-only evaluation with empty text is sent with the sharephoto string as its
         // message; with no text and no photos the text stays empty.
         if(text.equals("") && !this.content.equals("")) {
            text = WeShopEvaluationView.getActivity(this.listener.evaluationView).getString(R.string.sharephoto);
         }

         BaseActivity activity = WeShopEvaluationView.getActivity(this.listener.evaluationView);
         String targetId = WeShopEvaluationView.getTargetId(this.listener.evaluationView);
         String picIds = this.content;
         // targetId follows "?" directly; the text is URL-encoded, picIds are digits and commas.
         String url = AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderFinish." + AppConfig.pageExtension + "?" + targetId + "&msg=" + URLEncoder.encode(text) + "&PicIds=" + picIds + AppConfig.getCommonParams(activity);
         // The status is read from the StatusInfo object of the JSON reply.
         StatusInfo status = new StatusInfo(NetClient.loadJson(activity, url, 0, true, false).getJsonObject("StatusInfo"));
         if(!status.success) {
            WeShopEvaluationView.getMainHandler(this.listener.evaluationView).post(new ShowSubmitResult(this, status));
         } else {
            WeShopEvaluationView.getMainHandler(this.listener.evaluationView).post(new SubmitSuccessRunnable(this));
         }
      } catch (Exception e) {
         WeShopEvaluationView.getMainHandler(this.listener.evaluationView).post(new ShowSubmitError(this, e));
      }

   }
}
