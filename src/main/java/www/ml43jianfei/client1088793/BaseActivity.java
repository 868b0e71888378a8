/*
 * Hosts one content page inside a shared frame made of a title bar, a menu bar, an optional
 * sub-tab strip and a left panel that slides in with a horizontal drag. onCreate reads the
 * ActionItem, InnerItem and isExtends extras and builds the frame. It then either builds the tabs
 * and calls selectTab, or calls loadPage directly. loadPage clears mainContainer and picks a view,
 * a load task or an outside intent from modulePageId, actionType and displayType; with activated
 * false a page is filled from intent extras, and with activated true a task is given the container
 * and layout params instead. Lifecycle, key, menu and result events go to single listener slots
 * that other classes fill through the set methods, while the drag lives in the margins of
 * mainLayout and leftPanel.
 */
package www.ml43jianfei.client1088793;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.zxing.client.android.CaptureActivity;
import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionExecuteTask;
import unnamed.ListLoadTask;
import unnamed.ModulePageLoadTask;
import unnamed.HtmlPageLoadTask;
import unnamed.ReceiverAddressLoadTask;
import unnamed.CommentListLoadTask;
import unnamed.WeShopItemLoadTask;
import unnamed.MessageHistoryLoadTask;
import unnamed.MessageLastLoadTask;
import unnamed.OrderCartConfirmTask;
import unnamed.OrderDetailLoadTask;
import unnamed.MyOrderLoadTask;
import unnamed.AddressApi;
import unnamed.ResultListener;
import unnamed.PauseListener;
import unnamed.OrderPageCallback;
import unnamed.FinishListener;
import unnamed.RefreshListener;
import unnamed.LoadCallback;
import unnamed.RestoreStateListener;
import unnamed.SaveStateCallback;
import unnamed.StopListener;
import unnamed.ProgressTask;
import unnamed.SubTabBarItem;
import unnamed.LogisticInfoTask;
import unnamed.OrderSubmitTask;
import unnamed.ShopCartTask;
import unnamed.ActivityTouchListener;
import unnamed.DialogDismissListener;
import unnamed.HideViewRunnable;
import unnamed.HideViewClickListener;
import unnamed.FinishClickListener;
import unnamed.ActivityClickListener;
import unnamed.ActivityEventTouchListener;
import unnamed.PositionClickListener;
import unnamed.ItemClickListener;
import unnamed.NoOpDialogListener;
import unnamed.ActivityResultHandler;
import unnamed.MenuPreparer;
import unnamed.DestroyCallback;
import unnamed.DensityUtil;
import unnamed.ImageLoader;
import unnamed.ContentItem;
import unnamed.PageContent;
import unnamed.ActionItem;
import unnamed.ActionData;
import unnamed.ActionSet;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.CityListResult;
import unnamed.Comment;
import unnamed.AlbumData;
import unnamed.ItemDetails;
import unnamed.LastMessageResult;
import unnamed.ActionGroup;
import unnamed.PrefStore;
import unnamed.WeChatShareTask;
import unnamed.OrderCartConfirmResult;
import unnamed.OrderDetailData;
import unnamed.OrderConfirmResult;
import unnamed.ApiResult;
import unnamed.LogisticInfoResponse;
import unnamed.MessageHistoryResult;
import unnamed.MyOrderResult;
import unnamed.ReceiverInfo;
import unnamed.AddressResponse;
import unnamed.ProductInfo2;

import www.ml43jianfei.client1088793.component.LayoutRelative;
import www.ml43jianfei.client1088793.view.ActionView;
import www.ml43jianfei.client1088793.view.BaseMenuBar;
import www.ml43jianfei.client1088793.view.CListFullView;
import www.ml43jianfei.client1088793.view.CListGalleryView;
import www.ml43jianfei.client1088793.view.CListGridImgTxtView;
import www.ml43jianfei.client1088793.view.CListGridView;
import www.ml43jianfei.client1088793.view.CListMapView;
import www.ml43jianfei.client1088793.view.CListView;
import www.ml43jianfei.client1088793.view.CShakeView;
import www.ml43jianfei.client1088793.view.CommodityDetailPageView;
import www.ml43jianfei.client1088793.view.ContentShowView;
import www.ml43jianfei.client1088793.view.InnerWebView;
import www.ml43jianfei.client1088793.view.ModulePageView;
import www.ml43jianfei.client1088793.view.PersonDetailPageView;
import www.ml43jianfei.client1088793.view.WeShopAlbumCoverView;
import www.ml43jianfei.client1088793.view.WeShopAlbumView;
import www.ml43jianfei.client1088793.view.WeShopCartView;
import www.ml43jianfei.client1088793.view.WeShopCommentListView;
import www.ml43jianfei.client1088793.view.WeShopDetailPageView;
import www.ml43jianfei.client1088793.view.WeShopEvaluationView;
import www.ml43jianfei.client1088793.view.WeShopFinishView;
import www.ml43jianfei.client1088793.view.WeShopLoginView;
import www.ml43jianfei.client1088793.view.WeShopLogisticView;
import www.ml43jianfei.client1088793.view.WeShopMessageHistroyListView;
import www.ml43jianfei.client1088793.view.WeShopMessageLastListView;
import www.ml43jianfei.client1088793.view.WeShopMyOrderView;
import www.ml43jianfei.client1088793.view.WeShopOrderCartView;
import www.ml43jianfei.client1088793.view.WeShopOrderDetailPage;
import www.ml43jianfei.client1088793.view.WeShopOrderSubmitView;
import www.ml43jianfei.client1088793.view.WeShopPictureWallView;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressAddView;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressDetailView;
import www.ml43jianfei.client1088793.view.WeShopReceiverAddressMgtView;
import www.ml43jianfei.client1088793.view.WeShopSelectCityView;
import www.ml43jianfei.client1088793.view.WeiboDetailPageView;

/**
 * Acts as its own gesture listener and touch listener: onTouch passes every event from leftPanel
 * and mainContainer to gestureDetector, which calls back onDown and onScroll here.
 */
public class BaseActivity extends Activity implements GestureDetector.OnGestureListener,View.OnTouchListener
{
	/**
	 * Content layout whose width is fixed to the screen width in onCreate. Its left margin is the
	 * drawer offset read by onDown, onScroll, onTouch and onKeyDown: 0 at rest and positive while
	 * shifted right.
	 */
	private RelativeLayout mainLayout;
	/**
	 * Side panel that starts with a left margin of minus its own width. moveDrawer moves it by the
	 * same amounts as mainLayout, and its width is the limit of the drag range.
	 */
	private RelativeLayout leftPanel;
	/**
	 * Header bar. Its touches go to ActivityEventTouchListener rather than to onTouch.
	 */
	private RelativeLayout listHeaderLayout;
	/**
	 * Built in onCreate with this activity as its listener. It only sees events that onTouch hands
	 * it.
	 */
	private GestureDetector gestureDetector;
	/**
	 * Private preferences file named after the package plus "_preferences", opened again by every
	 * onCreate.
	 */
	private SharedPreferences preferences;
	/**
	 * Static, so all instances share one store, and each onCreate replaces it with a store over
	 * its own preferences.
	 */
	private static PrefStore settingStore;
	/**
	 * Holds the view passed to the latest onTouch call.
	 */
	private	View touchedView;
	
	/**
	 * Read once in onCreate; screenWidth and screenHeight are the pixel sizes from these metrics
	 * at that moment.
	 */
	public DisplayMetrics displayMetrics;
	public int screenWidth;
	public int screenHeight;
	public RelativeLayout tipLayout;
	public  LayoutRelative mainContainer;
	/**
	 * Created per activity in onCreate; onDestroy clears its cache.
	 */
	public ImageLoader resourceManager;
	/**
	 * Built in onCreate through DensityUtil, this one from R.drawable.icon and icon32Bitmap from
	 * R.drawable.icon32x32.
	 */
	public Bitmap iconBitmap;
	public Bitmap icon32Bitmap;

	/**
	 * From the ActionItem extra, and null when that extra is absent. onCreate loads it directly
	 * when no sub-tabs are shown.
	 */
	private ActionItem actionItem;
	/**
	 * This field and the next four hold page data read from the extras ModulePage, ListInfo,
	 * HtmlPageInfo, ApiFormShowList and WeShopItemInfo. Each is read only when its branch of
	 * loadPage runs and is null until then.
	 */
	private PageContent modulePageInfo;
	private ListInfo listInfo;
	private ActionSet htmlPageInfo;
	private ActionData apiFormList;
	private ProductInfo2 weShopItemInfo;
	
	/**
	 * Looked up only when sub-tabs are built in onCreate. selectTab scrolls it, so selectTab is
	 * only valid after that path has run.
	 */
	private HorizontalScrollView subTabScroll;
	
	private LinearLayout subTabLayout;
	
	/**
	 * Tab sources taken from innerItem. In both onCreate and selectTab, the items of subMenuInfo
	 * drive the tabs and pages when it is non-null, and the items of channelInfo do otherwise.
	 */
	private ActionGroup subMenuInfo;
	private ContentItem channelInfo;
	/**
	 * One tab view per source item, in the same order, so a tab index is also an item index.
	 */
	private SubTabBarItem[] subTabItems;
	private InnerItem innerItem;
	/**
	 * Index of the highlighted tab. onCreate sets it to the last item flagged isDefault, or leaves
	 * it at 0 when no item is.
	 */
	private int currentTab=0;
	
	/**
	 * True once onScroll has run since the last onDown. onTouch settles the drawer on release only
	 * while it is set.
	 */
	private boolean isScrolling=false;
	/**
	 * While true, onScroll moves nothing and onTouch skips its release handling. Only setLocked
	 * writes it.
	 */
	private boolean locked=false;
	/**
	 * Side of rest the drawer was on when the gesture began: 1 right, -1 left, 0 at rest. onScroll
	 * refuses rightward drags when it is -1.
	 */
	private int scrollDirection=0;
	/**
	 * Horizontal distance of the latest drag step, clamped in onScroll.
	 */
	private int scrollOffset=0;
	
	/**
	 * Title bar widgets found in onCreate. titleView is written by setTitleAndList, showListInfo
	 * and showHtmlInfo; menuBar is hidden by selectTab and hideMenuBar.
	 */
	public TextView titleView;
	public ImageView leftButton;
	public ImageView menuButton;
	public BaseMenuBar menuBar;
	/**
	 * Handler used to post the delayed tip runnable.
	 */
	private Handler handler=new Handler();
	/**
	 * From the isExtends extra, default false. When true, onCreate builds the frame but loads no
	 * page.
	 */
	private boolean isExtends=false;
	
	/**
	 * Static entry for other classes to move the drawer. A positive sliding value shifts
	 * mainLayout and leftPanel right by that many pixels, and a negative one shifts them left.
	 */
	public static void shiftDrawer(BaseActivity activity, int sliding)
	{
		activity.moveDrawer(sliding);
	}
	
	/**
	 * Static setter for the drag lock that returns the value it stored.
	 */
	public static boolean setLocked(BaseActivity activity, boolean locked)
	{
		activity.locked=locked;
		return locked;
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        
        // Registers with the application-wide activity manager before any view work.
        MyApplication.activityManager.addActivity(this);
        
        // Window features must be requested before setContentView, so these two calls cannot swap
        // order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.con_baseview);
        displayMetrics = getResources().getDisplayMetrics();
        screenWidth=displayMetrics.widthPixels;
        screenHeight=displayMetrics.heightPixels;
        resourceManager = new ImageLoader(this);
        // Missing extras give null items and false for isExtends; the later branches test for
        // these values.
        actionItem=(ActionItem)getIntent().getSerializableExtra("ActionItem");
        innerItem=(InnerItem)getIntent().getSerializableExtra("InnerItem");
        isExtends=getIntent().getBooleanExtra("isExtends",false);
        
        Drawable iconDrawable=getResources().getDrawable(R.drawable.icon);
        
        iconBitmap=DensityUtil.toBitmap(DensityUtil.fromDrawable(iconDrawable));
        
        iconDrawable=getResources().getDrawable(R.drawable.icon32x32);
        
        icon32Bitmap=DensityUtil.toBitmap(DensityUtil.fromDrawable(iconDrawable));
        
        mainLayout=(RelativeLayout)findViewById(R.id.mainLayout);
        mainContainer=(LayoutRelative)findViewById(R.id.mainview);
        
        mainContainer.setBasetouch(true);
        
        // Every instance opens the same file name, so the showtip flag written here is shared by
        // all of them.
        preferences= getBaseContext().getSharedPreferences("www.ml43jianfei.client1088793"+"_preferences", MODE_PRIVATE);
        
        settingStore=new PrefStore(preferences);
        
        leftPanel=(RelativeLayout)findViewById(R.id.leftLayout);
        listHeaderLayout=(RelativeLayout)findViewById(R.id.listHeader);
        
        menuBar=(BaseMenuBar)findViewById(R.id.menubar);
        titleView=(TextView)findViewById(R.id.title);
        leftButton=(ImageView)findViewById(R.id.btn_left);
        menuButton=(ImageView)findViewById(R.id.btn_menu);
        
        leftButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
        
        // Both the panel and the header are made visible on every creation, whatever page follows.
        leftPanel.setVisibility(View.VISIBLE);
        listHeaderLayout.setVisibility(View.VISIBLE);

        // Both the panel and the content send touches to onTouch, so a drag that starts on either
        // one moves the drawer.
        leftPanel.setOnTouchListener(this);
        
        mainContainer.setOnTouchListener(this);
        
        mainContainer.setOndispatchTouchEvent(new ActivityTouchListener(this));
        
        // Uses this activity as the OnGestureListener for onDown, onScroll and the other callbacks
        // below.
        gestureDetector=new GestureDetector(this);
        // With long press on, GestureDetector stops reporting scrolls once a finger has rested, so
        // turning it off keeps slow drags reaching onScroll.
        gestureDetector.setIsLongpressEnabled(false);
        
        // Local copy that shadows the field; it holds the same values read a few lines earlier.
        DisplayMetrics displayMetrics =getResources().getDisplayMetrics();
        
        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
		// A fixed width means that shifting the margins slides the layout partly off screen
		// instead of squeezing it.
		layoutParams.width=displayMetrics.widthPixels;
		mainLayout.setLayoutParams(layoutParams);
		
		// the left panel starts hidden just outside the screen
		layoutParams=(RelativeLayout.LayoutParams)leftPanel.getLayoutParams();
		// Example: a panel 240 px wide gets left margin -240 and ends at x 0. moveDrawer(240) then
		// brings its margin to 0 while mainLayout moves to 240.
		layoutParams.leftMargin=-layoutParams.width;
		leftPanel.setLayoutParams(layoutParams);
        
		// The tip is shown only while the stored showtip flag is not true. The flag is written
		// true right away, so later creations skip the tip.
		if(!settingStore.getBoolean("showtip"))
		{
			tipLayout=(RelativeLayout)findViewById(R.id.tiplayout);
			tipLayout.setVisibility(View.VISIBLE);
			
			settingStore.putBoolean("showtip", true);
					
			// HideViewRunnable is posted to run after 2000 ms, and a tap on the tip runs
			// HideViewClickListener; both are set up here.
			handler.postDelayed(new HideViewRunnable(this), 2000);
			
			tipLayout.setOnClickListener(new HideViewClickListener(this));
		}
		
		leftButton.setImageDrawable(getResources().getDrawable(R.drawable.button_icon_back));
		// The left button is given FinishClickListener and the menu button ActivityClickListener.
		leftButton.setOnClickListener(new FinishClickListener(this));
		menuButton.setOnClickListener(new ActivityClickListener(this));
		
		listHeaderLayout.setOnTouchListener(new ActivityEventTouchListener(this));
		
		// When isExtends is true, nothing below runs and mainContainer stays as the layout left
		// it.
		if(!isExtends)
		{
	        // Tabs need an innerItem with hasSubTabs. Otherwise the ActionItem extra is loaded
	        // alone, and if both are null no page is loaded.
	        if (innerItem!=null && innerItem.hasSubTabs)
	        {
	        	subTabScroll=(HorizontalScrollView)findViewById(R.id.subtabscrollview);
	        	subTabLayout=(LinearLayout)findViewById(R.id.subtabview);
	        	
	        	subTabScroll.setSmoothScrollingEnabled(true);
	        	subTabScroll.setVisibility(View.VISIBLE);
	        	
	        	subMenuInfo=innerItem.subMenu;
	        	channelInfo=innerItem.channel;
	        	currentTab=0;
	        	
	        	// When subMenu is null the channel list is used, so channelInfo must then be
	        	// non-null.
	        	if (subMenuInfo!=null)
	        	{
		        	
		        	subTabItems=new SubTabBarItem[subMenuInfo.items.size()];
		        	
		        	for(int i=0;i<subMenuInfo.items.size();i++)
		        	{
		        		subTabItems[i]=new SubTabBarItem(this, this);
		        		
		        		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		        		
		        		subTabItems[i].setLayoutParams(params);
		        		
		        		// Blank titles are replaced in place by the channel string, so the shared
		        		// item keeps the new title for later loads. Each title must be non-null,
		        		// since equals is called on it.
		        		if(subMenuInfo.items.get(i).title.equals(""))
		        		{
		        			subMenuInfo.items.get(i).title=getResources().getString(R.string.channel);
		        		}
		        		
		        		subTabItems[i].nameView.setText(subMenuInfo.items.get(i).title);
		        		
		        		// Every default item gets the current colors, and currentTab ends on the
		        		// last one seen.
		        		if(subMenuInfo.items.get(i).isDefault)
		        		{
		        			currentTab=i;
		        			subTabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
		        			subTabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
		        		}
		        		else
		        		{
		        			subTabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
		        			subTabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
		        		}
		        		
		        		// Each tab's listener is given its index i, the same index that selectTab
		        		// takes.
		        		subTabItems[i].setOnClickListener(new PositionClickListener(this, i));
		        		
		        		subTabLayout.addView(subTabItems[i]);
		        	}
	        	}
	        	else
	        	{
	        		subTabItems=new SubTabBarItem[channelInfo.items.size()];
	        		
	        		for(int i=0;i<channelInfo.items.size();i++)
		        	{
		        		subTabItems[i]=new SubTabBarItem(this, this);
		        		
		        		LayoutParams params=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		        		
		        		subTabItems[i].setLayoutParams(params);
		        		
		        		if(channelInfo.items.get(i).title.equals(""))
		        		{
		        			channelInfo.items.get(i).title=getResources().getString(R.string.channel);
		        		}
		        		
		        		subTabItems[i].nameView.setText(channelInfo.items.get(i).title);
		        		
		        		if(channelInfo.items.get(i).isDefault)
		        		{
		        			currentTab=i;
		        			subTabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
		        			subTabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
		        		}
		        		else
		        		{
		        			subTabItems[i].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
		        			subTabItems[i].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
		        		}
		        		
		        		subTabItems[i].setOnClickListener(new ItemClickListener(this, i));
		        		
		        		subTabLayout.addView(subTabItems[i]);
		        	}
	        	}
	        	
	        	// The first page comes from intent extras because activated is false. currentTab
	        	// is already highlighted here, so selectTab's recolouring leaves it highlighted.
	        	selectTab(currentTab,false);
	        }
	        else if(actionItem!=null)
	        {
	        	loadPage(actionItem,false);
	        }
		}
    }
	
	/**
	 * Hides the menu bar, scrolls the strip, moves the highlight and loads the matching item.
	 * newIndex must fall within subTabItems, which exist only after the sub-tab path in onCreate.
	 */
	public final void selectTab(int newIndex,boolean activated)
	{
		menuBar.hide();
		
		// Scrolls to the chosen tab's own left. Before the first layout every getLeft() is 0, so
		// the strip stays at 0.
		subTabScroll.smoothScrollTo(subTabItems[newIndex].getLeft(), 0);

		// The old tab is reset before the new one is coloured, so when newIndex equals currentTab
		// that tab still ends highlighted.
		subTabItems[currentTab].selectView.setBackgroundColor(getResources().getColor(R.color.navitemunpressColor));
		subTabItems[currentTab].nameView.setTextColor(getResources().getColor(R.color.submenuOtherColor));
		
		subTabItems[newIndex].nameView.setTextColor(getResources().getColor(R.color.submenuCurrentColor));
		subTabItems[newIndex].selectView.setBackgroundColor(getResources().getColor(R.color.submenuCurrentColor));
		
		currentTab=newIndex;
		
		// Picks the item list by the same rule as onCreate, so tab i always loads item i of the
		// list it was built from.
		if(subMenuInfo!=null)
		{
			loadPage(subMenuInfo.items.get(newIndex),activated);
		}
		else
		{
			loadPage(channelInfo.items.get(newIndex),activated);
		}
	}
	
	/**
	 * Empties the container first, so each call shows at most one page view. Branches that start
	 * another activity, show a dialog or run only when not activated leave it empty.
	 */
	private void loadPage(ActionItem subActionItem,boolean activated)
	{
		mainContainer.removeAllViews();
		
		// Every page view or load task is given these params, which fill the container.
		LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		
		// A positive modulePageId wins over actionType. For example, an item with modulePageId 5
		// and actionType 1 opens ModulePageView, not a list.
		if(subActionItem.modulePageId>0)
		{
			// When not activated the page comes from the ModulePage extra; when activated
			// ModulePageLoadTask is given the container to fill.
			if(!activated)
			{
				modulePageInfo=(PageContent)getIntent().getSerializableExtra("ModulePage");

				ModulePageView view=new ModulePageView(this);
				view.setLayoutParams(params);
				view.init(this, subActionItem, modulePageInfo);
				mainContainer.addView(view);
			}
			else
			{
				ModulePageLoadTask moduleLoadTask=new ModulePageLoadTask(this,subActionItem,"",-1,innerItem,mainContainer,params);
				moduleLoadTask.execute();
			}
		}
		else
		{
	        switch(subActionItem.actionType)
	        {
	        	case 1://列表
	        		if(!activated)
	    			{
	        			listInfo=(ListInfo)getIntent().getSerializableExtra("ListInfo");
	        		
	        			// displayType picks the list view: 1 grid, 3 image-and-text grid, 4 full,
	        			// 2 gallery, 10 map, 11/12/18/19 shake, and 5, 6 and any other value the
	        			// plain CListView.
	        			switch (subActionItem.displayType)
		        		{
		        			case 1:
		        				CListGridView gView=new CListGridView(this);
		        				gView.setLayoutParams(params);
		        				gView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(gView);
		        				break;
		        				
		        			case 3:
		        				CListGridImgTxtView gImgTxtView=new CListGridImgTxtView(this);
		        				gImgTxtView.setLayoutParams(params);
		        				gImgTxtView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(gImgTxtView);
		        				break;
		        				
		        			case 5:
		        				CListView nlView=new CListView(this);
		        				nlView.setLayoutParams(params);
			        			nlView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(nlView);
		        				break;
		        				
		        			case 6:
		        				CListView ulView=new CListView(this);
		        				ulView.setLayoutParams(params);
			        			ulView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(ulView);
		        				break;
		        				
		        			case 4:
		        				CListFullView fView=new CListFullView(this);
		        				fView.setLayoutParams(params);
		        				fView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(fView);
		        				break;
		        				
		        			case 2:
		        				CListGalleryView galleryView=new CListGalleryView(this);
		        				galleryView.setLayoutParams(params);
		        				galleryView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(galleryView);
		        				break;
		        				
		        			case 10:
		        				// The map is used only when the showMap resource string is "1";
		        				// otherwise type 10 gets the same plain list as the default case.
		        				if(getString(R.string.showMap).equals("1"))
		        				{
		        					CListMapView mapView=new CListMapView(this);
		        					mapView.setLayoutParams(params);
		        					mapView.init(this, listInfo);
		        					mainContainer.addView(mapView);
		        				}
		        				else
		        				{
		        					CListView listView=new CListView(this);
		        					listView.setLayoutParams(params);
			        				listView.init(this, subActionItem, listInfo);
		        					mainContainer.addView(listView);
		        				}
		        				break;
		        				
		        			case 11:
		        			case 12:
		        			case 18:
		        			case 19:
		        				// The shake view gets only the item and no list data.
		        				CShakeView shakeView=new CShakeView(this);
		        				shakeView.setLayoutParams(params);
		        				shakeView.init(this,subActionItem);
		        				mainContainer.addView(shakeView);
		        				break;
		        				
		        			default:
		        				CListView dListView=new CListView(this);
		        				dListView.setLayoutParams(params);
		        				dListView.init(this, subActionItem, listInfo);
		        				mainContainer.addView(dListView);
		        				break;
		        		}
	    			}
	        		else
	        		{
	        			// On the activated path the list is fetched by ListLoadTask instead of
	        			// read from extras.
	        			ListLoadTask listLoadTask=new ListLoadTask(this,subActionItem,null,-1,innerItem,mainContainer,params);
	        			listLoadTask.execute();
	        		}
	        		break;

	        	case 2://图文内容	        			
	        		// Read before the activated check, so it is set on both paths. The case 14
	        		// fallback later reuses whatever value this left, which is null if case 2
	        		// never ran.
	        		htmlPageInfo=(ActionSet)getIntent().getSerializableExtra("HtmlPageInfo");
	        			
	        		if(!activated)
	        		{
	        			switch(subActionItem.displayType)
	    				{
	        				// ADJUST_RESIZE shrinks the window for the soft keyboard instead of
	        				// panning it. It is set for content views (0 and default) and for the
	        				// inner browser.
	        				case 0:
	        					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
			        			
			        			ContentShowView htmlView=new ContentShowView(this);
			        			htmlView.setLayoutParams(params);
			        			htmlView.init(this, subActionItem, htmlPageInfo);
			        			mainContainer.addView(htmlView);
			        			break;
	        				case 3:
	        					WeiboDetailPageView weiboView=new WeiboDetailPageView(this);
			        			weiboView.setLayoutParams(params);
			        			weiboView.init(this, subActionItem, htmlPageInfo);
			        			mainContainer.addView(weiboView);
			        			break;
	        				case 301:
	        					PersonDetailPageView pdpView=new PersonDetailPageView(this);
	        					pdpView.setLayoutParams(params);
			        			pdpView.init(this, subActionItem, htmlPageInfo);
			        			mainContainer.addView(pdpView);
			        			break;
	        				case 2:
	        					CommodityDetailPageView cdpView=new CommodityDetailPageView(this);
	        					cdpView.setLayoutParams(params);
	        					cdpView.init(this, subActionItem, htmlPageInfo);
			        			mainContainer.addView(cdpView);
			        			break;
	        				default:
	        					getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	        					
			        			ContentShowView defaultHtmlView=new ContentShowView(this);
			        			defaultHtmlView.setLayoutParams(params);
			        			defaultHtmlView.init(this, subActionItem, htmlPageInfo);
			        			mainContainer.addView(defaultHtmlView);
								break;
	    				}
	        		}
        			else
	        		{
        				HtmlPageLoadTask htmlLoadTask=new HtmlPageLoadTask(this,subActionItem,"",-1,innerItem,mainContainer,params);
        				htmlLoadTask.execute();
	        		}
	        		break;
	            case 3:// App Api请求
	            	
            		// Both extras are read whatever the path. ShareType defaults to 0 and goes to
            		// either the view or the task.
            		apiFormList=(ActionData)getIntent().getSerializableExtra("ApiFormShowList");
            		int shareType=getIntent().getIntExtra("ShareType", 0);
            		
            		if(!activated)
            		{
            			ActionView actionView=new ActionView(this);
            			actionView.setLayoutParams(params);
            			actionView.init(this,subActionItem,apiFormList,shareType);
            			mainContainer.addView(actionView);
            		}
            		else
            		{
            			ActionExecuteTask actionTask=new ActionExecuteTask(this,subActionItem,null,shareType,-1,innerItem,mainContainer,params);
            			actionTask.execute();
            		}
            		break;
            		
            	case 10://内置浏览器
            		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            		
            		// The {0} placeholder becomes the stored username, or "" when there is none;
            		// for example "page?u={0}" with username u42 gives "page?u=u42". The result is
            		// written back into sourceId, so later loads of the same item no longer see
            		// the placeholder.
            		if(subActionItem.sourceId.indexOf("{0}")>=0)
            		{
            			// Local preferences from the "login" file, separate from the field's file.
            			SharedPreferences preferences=getSharedPreferences("login", Context.MODE_PRIVATE);
            			String uid=preferences.getString("username","");
            			subActionItem.sourceId=subActionItem.sourceId.replace("{0}",uid);
            		}
            		
            		InnerWebView wView=new InnerWebView(this);
            		wView.setLayoutParams(params);
            		wView.init(this, subActionItem);
            		mainContainer.addView(wView);
            		break;
            		
            	case 11:
            		// Opens the image viewer with sourceId; the container stays empty.
            		startActivity(new Intent(this,ImageViewerActivity.class).putExtra("SourceID",subActionItem.sourceId));
            		break;
	            	
            	case 14://app跳转
            		// Strips every "&PackageID=" to leave a package name. For example,
            		// "&PackageID=com.example.app" becomes "com.example.app".
            		String appID=subActionItem.actionParam.replace("&PackageID=","");

        			Intent intent=new Intent(Intent.ACTION_MAIN,null);
        			intent.addCategory(Intent.CATEGORY_LAUNCHER);
        			// Lists all launcher activities, logs each package name scanned, and keeps the
        			// activity name of the first entry whose package matches.
        			List<ResolveInfo> appList = getPackageManager().queryIntentActivities(intent, 0);
        			
        			String actionName="";

        			for (int i = 0; i < appList.size(); i++)
        			{
        				AddressApi.log("CheckNewService", appList.get(i).activityInfo.packageName);
        				
        				if (appList.get(i).activityInfo.packageName.equals(appID))
        				{
        					actionName=appList.get(i).activityInfo.name;
                            break;
        				}
        			}
        			
        			// With no matching launcher activity a ContentShowView over htmlPageInfo is
        			// shown instead; otherwise that activity is started explicitly by package and
        			// class name.
        			if(actionName.equals(""))
        			{
        				ContentShowView errorView=new ContentShowView(this);
            			errorView.setLayoutParams(params);
            			errorView.init(this, subActionItem, htmlPageInfo);
            			mainContainer.addView(errorView);
        			}
        			else
        			{
        				intent=new Intent();
            			intent.setClassName(appID,actionName);
            			startActivity(intent);
        			}
        			break;
        			
	            case 100:// 致电
            		// ACTION_DIAL opens the dialer with the number filled in and leaves placing
            		// the call to the user.
            		Uri tel_uri=Uri.parse("tel:"+subActionItem.sourceId);
            		startActivity(new Intent(Intent.ACTION_DIAL,tel_uri));
	            	break;
	            	
	            case 101:
	            case 102:
	            	// intent and cmdBundle are declared in earlier cases. A switch body is one
	            	// scope, so later cases reuse the names and assign them before use.
	            	intent=new Intent(Intent.ACTION_VIEW);
	            	intent.setData(Uri.parse(subActionItem.sourceId));
	            	startActivity(intent);
	            	break;
	            	
	            case 15:
	            	// The item travels under the "ActionItem" key, the same key onCreate reads.
	            	intent=new Intent(this,PaylistActivity.class);
	            	Bundle cmdBundle=new Bundle(); 
	            	cmdBundle.putSerializable("ActionItem",subActionItem);
	            	intent.putExtras(cmdBundle);
	            	startActivity(intent); 
            		break;
	            	
	            case 103://扫码
	            	// Starts the ZXing capture activity with the item in the same kind of bundle.
	            	intent=new Intent(this,CaptureActivity.class);
            		cmdBundle=new Bundle(); 
	            	cmdBundle.putSerializable("ActionItem",subActionItem);
            		intent.putExtras(cmdBundle);
            		startActivity(intent); 
            		break;
            	case 104:
            	case 105:
            		// The dialog appears only when the API object exists and reports WeChat as
            		// missing. With a null wxApi the share task still runs, and type 105 passes
            		// true as its last argument.
            		if(MyApplication.wxApi!=null && !MyApplication.wxApi.isWXAppInstalled())
            		{
            			AlertDialog.Builder builder=new AlertDialog.Builder(this);
                    	
                    	builder.setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(getString(R.string.msg_share_installwx))
    					.setNegativeButton(R.string.close, new NoOpDialogListener(this))
    					.show();
            		}
            		else
            		{
            			WeChatShareTask shareTask=new WeChatShareTask(subActionItem.imageUrl,subActionItem.sourceId,subActionItem.description,subActionItem.title,subActionItem.actionType==105);
            			shareTask.execute();
            		}
            		break;	            		
            		
            	case 202:
            		if(!activated)
            		{
            			// Product data for the detail page comes from the WeShopItemInfo extra;
            			// the activated path fetches it with WeShopItemLoadTask.
            			weShopItemInfo=(ProductInfo2)getIntent().getSerializableExtra("WeShopItemInfo");
            			
            			WeShopDetailPageView wgView=new WeShopDetailPageView(this);
            			wgView.setLayoutParams(params);
            			wgView.setData(this, subActionItem, weShopItemInfo);
            			mainContainer.addView(wgView);
            		}
            		else
            		{
            			WeShopItemLoadTask itemLoadTask;
            			itemLoadTask=new WeShopItemLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
            			itemLoadTask.execute();
            		}
            		break;
            	case 200001:
            		// The login view is built on both paths and needs no extras.
            		WeShopLoginView loginView=new WeShopLoginView(this);
        			loginView.setLayoutParams(params);
        			loginView.initView(this);
        			mainContainer.addView(loginView);
            		break;
            	case 200002:
            		ItemDetails imgList=(ItemDetails)getIntent().getSerializableExtra("Pictures");
            		
            		WeShopPictureWallView picView=new WeShopPictureWallView(this);
        			picView.setLayoutParams(params);
        			picView.showPictures(this,imgList);
        			mainContainer.addView(picView);
            		break;
            	case 200003:
            		// Defaults are -1 for toUID and false for buyok when the extras are missing.
            		long senderID=getIntent().getLongExtra("toUID",-1);
            		boolean buyOK=getIntent().getBooleanExtra("buyok",false);
            		
            		WeShopFinishView finView=new WeShopFinishView(this);
            		finView.setLayoutParams(params);
            		finView.initView(this,senderID,buyOK);
        			mainContainer.addView(finView);
            		break;
            		
            	case 200004:
            		ReceiverInfo receiverInfo=(ReceiverInfo)getIntent().getSerializableExtra("ReceiverInfo");
            		
            		WeShopReceiverAddressDetailView recView=new WeShopReceiverAddressDetailView(this);
            		recView.setLayoutParams(params);
            		recView.bindAddressDetail(this, receiverInfo);
        			mainContainer.addView(recView);
            		break;
            		
            	case 200005:
            		// getExtras must be non-null here. A missing preCity list becomes an empty
            		// one, so the view always receives a list.
            		CityListResult clResponse=(CityListResult)getIntent().getExtras().getSerializable("cityListInfo"); 
            		int level=getIntent().getIntExtra("level",0);
            		ArrayList cityList=getIntent().getParcelableArrayListExtra("preCity");
            		if(cityList==null)
            		{
            			cityList=new ArrayList();
            		}
            		
            		WeShopSelectCityView cityView=new WeShopSelectCityView(this);
            		cityView.setLayoutParams(params);
            		cityView.bindCities(this, clResponse, level, cityList);
            		mainContainer.addView(cityView);
            		break;
            		
            	case 200006://选择相册
            		// Built only when not activated, as for 200007, 234, 211 and 213; the
            		// activated path leaves the container empty.
            		if(!activated)
            		{
            			ArrayList pictures=getIntent().getParcelableArrayListExtra("SelectedPics");
            			
	            		WeShopAlbumCoverView coverView=new WeShopAlbumCoverView(this);
	            		coverView.setLayoutParams(params);
	            		coverView.init(this,pictures);
	            		mainContainer.addView(coverView);
            		}                    		
            		break;
            		
            	case 200007:
            		if(!activated)
            		{
            			AlbumData album=(AlbumData)getIntent().getSerializableExtra("CoverInfo");
            			ArrayList selectedPictures=getIntent().getParcelableArrayListExtra("SelectedPics");
            			
             			WeShopAlbumView albumView=new WeShopAlbumView(this);
	            		albumView.setLayoutParams(params);
	            		albumView.init(this, album, selectedPictures);
	            		mainContainer.addView(albumView);
            		}
            		break;
            		
            	case 200008://确认购物车
            		// From here on each case either reads its data from a named extra, or, when
            		// activated, hands a matching load task the container and params.
            		if(!activated)
            		{
            			OrderCartConfirmResult cartConfirmResult=(OrderCartConfirmResult)getIntent().getSerializableExtra("WsOrderCartConfirmInfo");
						 
            			WeShopOrderCartView orderView=new WeShopOrderCartView(this);
            			orderView.setLayoutParams(params);
            			orderView.init(this,cartConfirmResult);
            			mainContainer.addView(orderView);
            		}
            		else
            		{
            			OrderCartConfirmTask orderCartTask=new OrderCartConfirmTask(this,subActionItem,-1,innerItem,mainContainer,params);
            			orderCartTask.execute();
            		}
            		break;
            		
            	case 232://我的定单
            		if(!activated)
            		{
            			MyOrderResult myOrderInfo=(MyOrderResult)getIntent().getSerializableExtra("Order");
            			
            			WeShopMyOrderView myOrderView=new WeShopMyOrderView(this);
            			myOrderView.setLayoutParams(params);
            			myOrderView.init(this, myOrderInfo);
            			mainContainer.addView(myOrderView);
            		}
            		else
            		{
            			MyOrderLoadTask myOrderTask=new MyOrderLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
            			myOrderTask.execute();
            		}
            		break;
            	case 230://提交定单
            		if(!activated)
            		{
            			OrderConfirmResult orderConfirmResult=(OrderConfirmResult)getIntent().getSerializableExtra("WsOrderInfo");
						 
            			WeShopOrderSubmitView confirmView=new WeShopOrderSubmitView(this);
            			confirmView.setLayoutParams(params);
            			confirmView.bindOrder(this,orderConfirmResult);
            			mainContainer.addView(confirmView);
            		}
            		else
            		{
            			OrderSubmitTask orderSubmitTask=new OrderSubmitTask(this,subActionItem,-1,innerItem,mainContainer,params);
            			orderSubmitTask.execute();
            		}
            		break;
            		
            	case 234://评价
        			if(!activated)
            		{
            			WeShopEvaluationView evaview=new WeShopEvaluationView(this);
            			evaview.setLayoutParams(params);
            			evaview.initView(this, subActionItem.actionParam);
            			mainContainer.addView(evaview);
            		}
            		break;
            	case 233://物流详情
            		if(!activated)
            		{
            			LogisticInfoResponse logisticInfo=(LogisticInfoResponse)getIntent().getSerializableExtra("LogisticInfo");
            			 
            			WeShopLogisticView logisticView=new WeShopLogisticView(this);
            			logisticView.setLayoutParams(params);
            			logisticView.initView(this, logisticInfo);
            			mainContainer.addView(logisticView);
            		}
            		else
            		{
            			LogisticInfoTask logisticTask=new LogisticInfoTask(this,subActionItem,-1,innerItem,mainContainer,params);
            			logisticTask.execute();
            		}
            		break;
            		
            	case 238://订单详情
        			if(!activated)
            		{
        				OrderDetailData detailInfo=(OrderDetailData)getIntent().getSerializableExtra("OrderDetailInfo");
        				WeShopOrderDetailPage detailPage=new WeShopOrderDetailPage(this);
        				detailPage.setLayoutParams(params);
        				detailPage.init(this, detailInfo);
            			mainContainer.addView(detailPage);
            		}
        			else
        			{
        				OrderDetailLoadTask orderLoadTask=new OrderDetailLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			orderLoadTask.execute();
        			}
            		break;
	        	case 250://购物车
        			if(!activated)
            		{
        				ApiResult shopCartList=(ApiResult)getIntent().getSerializableExtra("ShopCartListInfo");
        				
	        			WeShopCartView wshopView=new WeShopCartView(this);
	        			wshopView.setLayoutParams(params);
	        			wshopView.init(this, shopCartList);
	        			mainContainer.addView(wshopView);
            		}
        			else
        			{
        				ShopCartTask shopCartTask=new ShopCartTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			shopCartTask.execute();
        			}
        			break;
	        	case 220://评论列表
        			if(!activated)
            		{
        				Comment commentInfo=(Comment)getIntent().getSerializableExtra("Comment");
        				
        				WeShopCommentListView commentListView=new WeShopCommentListView(this);
        				commentListView.setLayoutParams(params);
        				commentListView.init(this, subActionItem,commentInfo);
	        			mainContainer.addView(commentListView);
            		}
        			else
        			{
        				CommentListLoadTask commentLoadTask=new CommentListLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			commentLoadTask.execute();
        			}
        			break;
        			
	        	case 211://添加地址
	        	case 213://修改地址
	        		if(!activated)
	        		{
	        			// Cases 211 and 213 share one view, and the IsModify and IsFirst extras
	        			// default to false. receiverInfo reuses the variable declared in case
	        			// 200004.
	        			boolean isModify=getIntent().getBooleanExtra("IsModify",false);
	        			boolean isFirst=getIntent().getBooleanExtra("IsFirst",false);
	        			receiverInfo=(ReceiverInfo)getIntent().getSerializableExtra("ReceiverInfo");
	        			
		        		WeShopReceiverAddressAddView recAddView=new WeShopReceiverAddressAddView(this);
		        		recAddView.setLayoutParams(params);
		        		recAddView.bindAddress(this, isModify, isFirst, receiverInfo);
		        		mainContainer.addView(recAddView);
	        		}
	        		break;
        			
	        	case 210://地址管理
        			if(!activated)
            		{
        				AddressResponse receiverInfo2=(AddressResponse)getIntent().getSerializableExtra("ReceiverInfo");
        				
		        		WeShopReceiverAddressMgtView recAddMgtView=new WeShopReceiverAddressMgtView(this);
		        		recAddMgtView.setLayoutParams(params);
		        		recAddMgtView.bindAddressMgt(this, receiverInfo2);
	        			mainContainer.addView(recAddMgtView);
            		}
        			else
        			{
        				ReceiverAddressLoadTask receiverLoadTask=new ReceiverAddressLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			receiverLoadTask.execute();
        			}
        			break;
	        	case 240://消息列表
	        	case 244://消息列表
	        	case 245://消息列表
        			// Message types 240, 244 and 245 share one history view, which also receives
        			// the item itself.
        			if(!activated)
            		{
        				MessageHistoryResult mResult=(MessageHistoryResult)getIntent().getSerializableExtra("Message");
        				
			        	WeShopMessageHistroyListView messageListView=new WeShopMessageHistroyListView(this);
		        		messageListView.setLayoutParams(params);
		        		messageListView.initView(this, mResult,subActionItem);
	        			mainContainer.addView(messageListView);
            		}
        			else
        			{
        				MessageHistoryLoadTask messageHistoryTask=new MessageHistoryLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			messageHistoryTask.execute();
        			}
        			break;
        			
	        	case 241:
        			if(!activated)
            		{
        				LastMessageResult item=(LastMessageResult)getIntent().getSerializableExtra("LastMsgItemInfo");
			        	WeShopMessageLastListView messageLastListView=new WeShopMessageLastListView(this);
		        		messageLastListView.setLayoutParams(params);
		        		messageLastListView.init(this, item);
	        			mainContainer.addView(messageLastListView);
            		}
        			else
        			{
	        			MessageLastLoadTask messageLastTask=new MessageLastLoadTask(this,subActionItem,-1,innerItem,mainContainer,params);
	        			messageLastTask.execute();
        			}
        			break;
        		
	        	// An actionType with no case leaves the container empty.
	        	default:
	        }
		}
	}

	/**
	 * The name is rendered through Html.fromHtml, so any tags in it are interpreted. A null name
	 * keeps the current title, but the menu items are still replaced.
	 */
	public final void setTitleAndList(String name,ArrayList<ActionItem> items)
	{
		if(name!=null)
    	{
    		titleView.setText(Html.fromHtml(name));
    	}
		
		menuBar.setlistAdapter(this, items, null);
	}

	/**
	 * Like setTitleAndList, but takes the title and menu items from the list data; showHtmlInfo
	 * does the same for an ActionSet.
	 */
	public final void showListInfo(ListInfo listInfo)
	{
		titleView.setText(Html.fromHtml(listInfo.title));
		menuBar.setlistAdapter(this, listInfo.menuItems, null);
	}

	public final void showHtmlInfo(ActionSet treeActionItem)
	{
		titleView.setText(Html.fromHtml(treeActionItem.title));
        menuBar.setlistAdapter(this, treeActionItem.menuItems, null);
	}
	
	/**
	 * Each set method below stores a single listener, so a later call replaces the earlier one and
	 * null clears it.
	 */
	private SaveStateCallback saveStateListener;
	
	public final void setSaveStateListener(SaveStateCallback listener)
	{
		this.saveStateListener=listener;
	}
	
	/**
	 * The listener writes into the bundle before super saves the view states into the same bundle.
	 */
	protected void onSaveInstanceState(Bundle savedInstanceState)
	{
		if(saveStateListener !=null)
		{
			saveStateListener.saveState(savedInstanceState);
		}
		
		super.onSaveInstanceState(savedInstanceState);
	}

	private RestoreStateListener restoreStateListener;
	
	public final void setRestoreStateListener(RestoreStateListener listener)
	{
		this.restoreStateListener=listener;
	}
	
	/**
	 * The listener sees the bundle before super restores the view hierarchy from it.
	 */
	protected void onRestoreInstanceState(Bundle savedInstanceState)
	{
		if(restoreStateListener !=null)
		{
			restoreStateListener.onRestore(savedInstanceState);
		}
		
		super.onRestoreInstanceState(savedInstanceState);
	}

	private PauseListener pauseListener;
	
	public final void setPauseListener(PauseListener listener)
	{
		this.pauseListener=listener;
	}
	
	/**
	 * Calls super first, then the listener, then the analytics selected by the AnalyticsType
	 * string: "1" ends an NdAnalytics session, "2" pauses through AddressApi, and any other value
	 * does nothing.
	 */
	@Override
	protected void onPause()
	{
        super.onPause();
        
        if(pauseListener !=null)
		{
			pauseListener.onPause();
		}
        
        if(getString(R.string.AnalyticsType).equals("1"))
        {
        	NdAnalytics.onStopSession(this);
        }
        else if(getString(R.string.AnalyticsType).equals("2"))
        {
	        AddressApi.pauseAnalytics(this);
	    }
    }
	
	private LoadCallback resumeListener;
	
	public final void setLoadListener(LoadCallback listener)
	{
		this.resumeListener=listener;
	}
	
	/**
	 * Mirrors onPause, starting or resuming the same analytics that onPause stops or pauses.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		
		if(resumeListener !=null)
		{
			resumeListener.onLoad();
		}
		
		if(getString(R.string.AnalyticsType).equals("1"))
        {
			NdAnalytics.onStartSession(this);
        }
        else if(getString(R.string.AnalyticsType).equals("2"))
        {
        	AddressApi.resumeAnalytics(this);
        }
    }
	
	private StopListener stopListener;
	
	public final void setStopListener(StopListener listener)
	{
		this.stopListener=listener;
	}
	
    /**
     * The stop listener runs after super.onStop.
     */
    @Override
	protected void onStop()
    {	
		super.onStop();
		
		if(stopListener !=null)
		{
			stopListener.onStop();
		}
    }
    
    @Override
	protected void onStart()
    {
		super.onStart();
    }
	
	private DestroyCallback destroyListener;
	
	public final void setDestroyListener(DestroyCallback listener)
	{
		this.destroyListener=listener;
	}
	
    /**
     * The image cache is cleared after super and before the listener runs.
     */
    @Override
	protected void onDestroy()
    {
		super.onDestroy();
		
		resourceManager.clearCache();
		
		if(destroyListener !=null)
		{
			destroyListener.onDestroy();
		}
        
    }
    
    private MenuPreparer optionsMenuListener;
	public final void setOptionsMenuListener(MenuPreparer listener)
	{
		this.optionsMenuListener=listener;
	}
    
    /**
     * The listener adds to the menu first, and super's return value then decides whether the menu
     * is shown.
     */
    @Override
	public boolean onCreateOptionsMenu(Menu menu)
    {
    	if(optionsMenuListener !=null)
		{
			optionsMenuListener.prepareMenu(menu);
		}
    	
    	return super.onCreateOptionsMenu(menu);
    }
    
    /**
     * Called when a child started with request code 60234 returns result 2.
     */
    private RefreshListener refreshListener;
    public final void setRefreshListener(RefreshListener listener)
    {
    	this.refreshListener=listener;
    }
    
    /**
     * Public as well as settable, so other classes can read the callback straight from the field.
     */
    public OrderPageCallback orderPageCallback;
    public final void setOrderPageCallback(OrderPageCallback callback)
    {
    	this.orderPageCallback=callback;
    }
    
    private ActivityResultHandler activityResultListener;
    public final void setActivityResultListener(ActivityResultHandler listener)
    {
    	this.activityResultListener=listener;
    }
    
    /**
     * Only request code 60234 has built-in handling. After the switch, the result listener
     * receives every result, including those handled here.
     */
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
		
        switch(requestCode)
        {
    		case 60234:
    			
        		switch(resultCode)
        		{
        			case 2:
        				// Result 2 asks this page to refresh through its listener.
        				if(refreshListener!=null)
        				{
        					refreshListener.onRefresh();
        				}
        				break;
        				
        			case 6:
        				// Example: a child returns 6, this activity finishes with result 2, and
        				// its own caller, if it also used 60234, then runs its refresh listener.
        				setResult(2);
        				finish();
        				break;
        				
        			case 1:
        				finish();
        				break;
        				
        			case 7:
        				// CLEAR_TOP with SINGLE_TOP closes the activities above an existing main
        				// and hands it the intent through onNewIntent instead of recreating it.
        				Intent intent = new Intent(this,  main.class);
    					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    					intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
    		            startActivity(intent);
        				break;
        				
        			case 8:
        				// Without SINGLE_TOP, a standard-mode main that already exists is finished
        				// and recreated, and then reads the RELOAD extra.
        				intent = new Intent(this,  main.class);
    					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        				intent.putExtra("RELOAD",true);
        		        startActivity(intent);
        		        break;
        		        
        			case 100:
        				finish();
        				break;
        				
        			case 101:
        				// Result 101 shows the bind error dialog and leaves this activity open.
        				new AlertDialog.Builder(this).setIcon(R.drawable.icon32x32).setTitle(R.string.prompt).setMessage(R.string.binderror)
						.setNeutralButton(R.string.close, new DialogDismissListener(this))
						.show();
        				break;
        				
        			default:
        				break;
        		}
        		break;
        }
        
        if(activityResultListener!=null)
		{
        	activityResultListener.onResult(requestCode, resultCode, data);
		}
    }
    
    public final void hideMenuBar()
	{
		menuBar.hide();
	}
	
	/**
	 * Receives the key code of each onKeyDown that the drawer does not consume.
	 */
	private ResultListener keyListener;
	
	public final void setResultListener(ResultListener listener)
	{
		this.keyListener=listener;
	}
	
	@Override
	public boolean onKeyDown(int keyCode,KeyEvent event)
	{
		LayoutParams param=null;
		// Repeat count 0 makes a held back key act only once.
		if(keyCode==KeyEvent.KEYCODE_BACK && event.getRepeatCount()==0)
		{
			param=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
			
			// while the drawer is shifted, back slides it closed instead of leaving
			if(param.leftMargin!=0)
			{
				// A negative margin also consumes the press without moving anything. The close
				// slides back the current margin, as a short drag's release does.
				if(param.leftMargin>0)
				{
					// Example: a margin of 120 starts ProgressTask with {120,-30}.
					new ProgressTask(this).execute(new Integer[]{param.leftMargin,-30});
				}
				
				return true;
			}
		}
		
		// The listener is only told about the key and cannot block it. super still handles the
		// key, so back still reaches the default handling.
		if(keyListener!=null)
		{
			keyListener.onResult(keyCode);
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
	/**
	 * Moves mainLayout's left margin by sliding and its right margin by the opposite amount, so
	 * its width stays the same. Example: sliding 50 from rest gives leftMargin 50, lowers
	 * rightMargin by 50, and moves a 240 px panel from -240 to -190.
	 */
	private void moveDrawer(int sliding)
	{
		RelativeLayout.LayoutParams param=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
		param.leftMargin+=sliding;
		param.rightMargin-=sliding;
		mainLayout.setLayoutParams(param);
		
		RelativeLayout.LayoutParams param1=(RelativeLayout.LayoutParams)leftPanel.getLayoutParams();
		param1.leftMargin+=sliding;
		leftPanel.setLayoutParams(param1);
	}
	
	/**
	 * Called just before finish when a drag closes the activity.
	 */
	private FinishListener closeListener; 
    public final void setFinishListener(FinishListener listener)
    {
    	this.closeListener=listener;
    }
	
	@Override
	public boolean onTouch(View v, MotionEvent event)
	{
		touchedView=v;
		
		// Handles only the primary pointer's ACTION_UP after a drag, and only while the drawer is
		// unlocked.
		if(MotionEvent.ACTION_UP==event.getAction() && isScrolling && !locked)
		{
			LayoutParams param=null;
			
			param=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
			
			if(param.leftMargin>0 && !locked)
			{
				// dragged past the panel width: slide out and close, otherwise slide back
				if(Math.abs(param.leftMargin)>=leftPanel.getLayoutParams().width)
				{
					// Example with a 240 px panel: a release at 250 starts {-10,30}, and a release
					// at 100 takes the other branch with {100,-30}.
					new ProgressTask(this).execute(new Integer[]{leftPanel.getLayoutParams().width-Math.abs(param.leftMargin),30});
				
					if(closeListener !=null)
			    	{
						closeListener.onFinish();
			    	}
					
					// finish is called right away and does not wait for the slide task.
					finish();
				}
				else
				{
					new ProgressTask(this).execute(new Integer[]{Math.abs(param.leftMargin),-30});
				}
			}
		}
		
		// On ACTION_DOWN this returns onDown's true, which keeps the view receiving the move and
		// up events of the same gesture.
		return gestureDetector.onTouchEvent(event);
	}
	
	@Override
	public boolean onDown(MotionEvent e)
	{
		// Resets the state of each gesture, so a new touch never inherits the previous drag.
		isScrolling=false;
		scrollOffset=0;
		scrollDirection=0;
		LayoutParams param=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
		
		if(param.leftMargin>0)
		{
			scrollDirection=1;
		}
		else if(param.leftMargin<0)
		{
			scrollDirection=-1;
		}
		
		return true;
	}
	

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY)
	{
		// Flings are ignored; the release handling in onTouch decides the final position.
		return false;
	}


	@Override
	public void onLongPress(MotionEvent e)
	{
	}

	/**
	 * distanceX is the previous x minus the current x, so it is positive for a leftward drag.
	 * scrollOffset takes it, and moveDrawer receives its negation. Always returns false.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX,float distanceY)
	{
		if(!locked)
		{
			isScrolling=true;
			LayoutParams param=(RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
			LayoutParams param1=(RelativeLayout.LayoutParams)leftPanel.getLayoutParams();
			// Steps larger than the panel width are dropped, but isScrolling stays true, so a
			// release still settles the drawer.
			if(Math.abs(distanceX)<=param1.width)
			{
				scrollOffset=(int)distanceX;
				
				// A leftward drag is capped at the current positive margin, so a drag never takes
				// the margin below 0. Example: margin 30 and distanceX 50 give an offset of 30 and
				// margin 0.
				if(scrollOffset>0)
				{
					int scrollLimit=0;
					if(param.leftMargin>0)
					{
						scrollLimit=param.leftMargin;
					}
					
					if(scrollOffset>=scrollLimit)
					{
						scrollOffset=scrollLimit;
					}
				}
				else if(scrollOffset<0)
				{
					int scrollLimit=0;
					if(param.leftMargin>=0)
					{
						// A gesture that began left of rest is refused rightward movement.
						if(scrollDirection<0)
						{
							return false;
						}
						
						scrollLimit=param1.width-Math.abs(param.leftMargin);
					}
					
					if(scrollOffset<=-scrollLimit)
					{
						scrollOffset=-scrollLimit;
					}
				}
				
				if(scrollOffset!=0)
				{
					moveDrawer(-scrollOffset);
				}
			}
		}
		
		// Always returns false, including when nothing moved.
		return false;
	}


	@Override
	public void onShowPress(MotionEvent e)
	{
	}

	/**
	 * Reports every single tap as handled.
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		return true;
	}
}
