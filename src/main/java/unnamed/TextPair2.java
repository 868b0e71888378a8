package unnamed;

import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;

/**
 * Plain label and value pair; the constructor argument is not kept.
 */
public final class TextPair2
{
  public String label;
  public String value;

  public TextPair2(WeShopOrderSubmitView paramWeShopOrderSubmitView)
  {
  }
}
