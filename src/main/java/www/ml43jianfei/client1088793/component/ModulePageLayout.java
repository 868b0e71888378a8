package www.ml43jianfei.client1088793.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AddressApi;
import unnamed.ArticleListAdapter;
import unnamed.ColorSchema;
import unnamed.ContentItem;
import unnamed.GalleryModuleLayout;
import unnamed.ImageLoader;
import unnamed.ImageModuleLayout;
import unnamed.InflatedModuleLayout;
import unnamed.InnerItem;
import unnamed.ItemOpener;
import unnamed.ListModuleLayout;
import unnamed.ListModuleView;
import unnamed.ModuleAdapter;
import unnamed.ModuleBlock;
import unnamed.ModuleItemAdapter;
import unnamed.ModuleStyle;
import unnamed.PageContent;
import unnamed.PlainTextModuleLayout;
import unnamed.SearchModuleLayout;
import unnamed.StyledTextModuleLayout;
import unnamed.TextModuleLayout;
import www.ml43jianfei.client1088793.R;

/**
 * The native body of a module page: its module blocks stacked from top to bottom, coloured by the
 * page's colour schema. A block's ModuleID picks its view:
 * 1 image (the first item's picture), 2 gallery (item pictures with page dots), 3 text buttons
 * (style.column to a row), 4 list and 5 grid (ModuleAdapter), 6 article list (ArticleListAdapter),
 * 7 wall of posts, topics and shops (ModuleItemAdapter, style.column to a row), 8 search field
 * (the first item's action, with "&Keyword=" and the typed text), 9 styled text and 10 plain text
 * (each item's summary, else its title); any other id shows the layout named "module_<id>" when
 * the app has one. Tapping an item opens its selected action, else its first; with several
 * actions the item goes along as the InnerItem.
 */
public class ModulePageLayout extends LinearLayout {
	/**
	 * Side margin of every block, in pixels; the content width is the page width less twice this.
	 */
	private static final int MARGIN = 10;

	private ImageLoader imageLoader;
	private ColorSchema colors;
	private Bitmap defaultImage;
	private Bitmap defaultIcon;
	private Bitmap defaultAvatar;
	private int width;
	private int contentWidth;
	/**
	 * Width of one cell of the last wall built: the content width over its columns.
	 */
	private int itemWidth;

	public ModulePageLayout(Context context) {
		super(context);
		init(context);
	}

	public ModulePageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		setOrientation(VERTICAL);
		imageLoader = new ImageLoader(context);
		width = context.getResources().getDisplayMetrics().widthPixels;
		contentWidth = width - 2 * MARGIN;
		itemWidth = contentWidth;
		defaultImage = toBitmap(getResources().getDrawable(R.drawable.icon));
		defaultIcon = toBitmap(getResources().getDrawable(R.drawable.icon32x32));
		defaultAvatar = toBitmap(getResources().getDrawable(R.drawable.weibo_user_male));
	}

	/**
	 * Replaces the blocks shown with those of page.
	 */
	public void setModule(PageContent page) {
		removeAllViews();
		colors = page.colorSchema;
		for (int i = 0; i < page.items.size(); i++) {
			addModule((ModuleBlock) page.items.get(i));
		}
	}

	/**
	 * Shows page as the home of the launcher (main); false when it has no block to show.
	 */
	public boolean addModulePage(PageContent page) {
		setModule(page);
		return getChildCount() > 0;
	}

	private void addModule(ModuleBlock block) {
		Context context = getContext();
		ModuleStyle style = block.style;
		ArrayList items = block.items;
		int margin = MARGIN;
		View module;
		switch (block.moduleId) {
		case 1:
			module = buildImage(context, items);
			break;
		case 2:
			module = buildGallery(context, items);
			break;
		case 3:
			module = buildButtons(context, items, style);
			break;
		case 4: {
			ListModuleLayout list = new ListModuleLayout(this, context);
			list.listView.setDivider(null);
			list.listView.setAdapter(new ModuleAdapter(this, context, items, style, fontColor(style), false));
			module = list;
			break;
		}
		case 5: {
			MyGridView grid = new MyGridView(context);
			grid.setNumColumns(Math.max(1, style.column));
			grid.setAdapter(new ModuleAdapter(this, context, items, style, fontColor(style), true));
			module = grid;
			break;
		}
		case 6: {
			ListModuleView list = new ListModuleView(this, context);
			list.listView.setAdapter(new ArticleListAdapter(this, context, items, style));
			module = list;
			break;
		}
		case 7: {
			int columns = Math.max(1, style.column);
			itemWidth = contentWidth / columns;
			MyGridView wall = new MyGridView(context);
			wall.setNumColumns(columns);
			wall.setAdapter(new ModuleItemAdapter(this, context, items, style));
			module = wall;
			break;
		}
		case 8:
			module = buildSearch(context, items);
			break;
		case 9:
		case 10:
			module = buildTexts(context, items, style, block.moduleId == 9);
			break;
		default:
			String name = "module_" + block.moduleId;
			if (getResources().getIdentifier(name, "layout", context.getPackageName()) == 0) {
				return;
			}
			module = new InflatedModuleLayout(this, context, name);
			margin = 0;
			break;
		}
		if (style.bgColor != 0) {
			module.setBackgroundColor(style.bgColor);
		}
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin = margin;
		params.rightMargin = margin;
		params.topMargin = (int) (style.marginType * 5 * getResources().getDisplayMetrics().density);
		addView(module, params);
	}

	private View buildImage(Context context, ArrayList items) {
		ImageModuleLayout module = new ImageModuleLayout(this, context);
		if (items.size() > 0) {
			ContentItem item = (ContentItem) items.get(0);
			imageLoader.display(context, AddressApi.getImageUrl(context, item.imageUrl, contentWidth, 0),
					module.imageView, defaultImage, contentWidth, 0, null, 0);
			module.imageView.setOnClickListener(new ItemClickListener(item));
		}
		return module;
	}

	private View buildGallery(Context context, ArrayList items) {
		final GalleryModuleLayout module = new GalleryModuleLayout(this, context);
		final ArrayList pictures = items;
		module.gallery.setAdapter(new BaseAdapter() {
			public int getCount() {
				return pictures.size();
			}

			public Object getItem(int position) {
				return pictures.get(position);
			}

			public long getItemId(int position) {
				return position;
			}

			public View getView(int position, View convertView, ViewGroup parent) {
				ImageView image = (ImageView) convertView;
				if (image == null) {
					image = new ImageView(parent.getContext());
					image.setScaleType(ImageView.ScaleType.FIT_XY);
					// Pictures are five eighths as tall as they are wide.
					image.setLayoutParams(new Gallery.LayoutParams(contentWidth, contentWidth * 5 / 8));
				}
				ContentItem item = (ContentItem) pictures.get(position);
				imageLoader.display(parent.getContext(), AddressApi.getImageUrl(parent.getContext(), item.imageUrl, contentWidth, contentWidth * 5 / 8),
						image, defaultImage, 0, 0, null, 0);
				return image;
			}
		});
		module.pointView.setPageCount(items.size());
		module.gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				module.selectPage(position);
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		module.gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				openItem((ContentItem) pictures.get(position));
			}
		});
		return module;
	}

	private View buildButtons(Context context, ArrayList items, ModuleStyle style) {
		LinearLayout module = new LinearLayout(context);
		module.setOrientation(VERTICAL);
		int columns = Math.max(1, style.column);
		LinearLayout row = null;
		for (int i = 0; i < items.size(); i++) {
			if (i % columns == 0) {
				row = new LinearLayout(context);
				row.setOrientation(HORIZONTAL);
				module.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			ContentItem item = (ContentItem) items.get(i);
			StyledTextModuleLayout button = new StyledTextModuleLayout(this, context, style, isSelected(item));
			button.textView.setText(Html.fromHtml(item.title));
			button.setGravity(Gravity.CENTER);
			button.setOnClickListener(new ItemClickListener(item));
			row.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		// The last row keeps its cells the width of a full row's.
		if (row != null) {
			for (int i = row.getChildCount(); i < columns; i++) {
				row.addView(new View(context), new LayoutParams(0, 1, 1));
			}
		}
		return module;
	}

	private View buildSearch(Context context, ArrayList items) {
		final SearchModuleLayout module = new SearchModuleLayout(this, context);
		if (items.size() > 0) {
			final ContentItem item = (ContentItem) items.get(0);
			module.searchText.setHint(item.title);
			module.searchButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					ActionItem action = chooseAction(item);
					if (action != null && getContext() instanceof Activity) {
						String keyword = module.searchText.getText().toString().trim();
						ItemOpener.launchWithParams((Activity) getContext(), action, "&Keyword=" + URLEncoder.encode(keyword), null, null);
					}
				}
			});
		}
		return module;
	}

	private View buildTexts(Context context, ArrayList items, ModuleStyle style, boolean styled) {
		LinearLayout module = new LinearLayout(context);
		module.setOrientation(VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			ContentItem item = (ContentItem) items.get(i);
			TextView text;
			View row;
			if (styled) {
				TextModuleLayout layout = new TextModuleLayout(this, context);
				text = layout.textView;
				text.setTextColor(fontColor(style));
				text.setGravity(style.align == 1 ? Gravity.CENTER : style.align == 3 ? Gravity.RIGHT : Gravity.LEFT);
				row = layout;
			} else {
				PlainTextModuleLayout layout = new PlainTextModuleLayout(this, context);
				text = layout.textView;
				row = layout;
			}
			text.setText(Html.fromHtml(item.summary != null && !item.summary.equals("") ? item.summary : item.title));
			row.setOnClickListener(new ItemClickListener(item));
			module.addView(row);
		}
		return module;
	}

	/**
	 * An item shows selected when one of its actions is the default one.
	 */
	private static boolean isSelected(ContentItem item) {
		for (int i = 0; i < item.items.size(); i++) {
			if (item.items.get(i).isDefault) {
				return true;
			}
		}
		return false;
	}

	private static ActionItem chooseAction(ContentItem item) {
		if (item.items == null || item.items.size() == 0) {
			return null;
		}
		for (int i = 0; i < item.items.size(); i++) {
			if (item.items.get(i).isDefault) {
				return item.items.get(i);
			}
		}
		return item.items.get(0);
	}

	private void openItem(ContentItem item) {
		ActionItem action = chooseAction(item);
		if (action != null) {
			ItemOpener.launchFromContext(getContext(), action, item.items.size() > 1 ? new InnerItem(true, null, item) : null);
		}
	}

	private final class ItemClickListener implements OnClickListener {
		private final ContentItem item;

		ItemClickListener(ContentItem item) {
			this.item = item;
		}

		public void onClick(View v) {
			openItem(item);
		}
	}

	/**
	 * The style's own font colour, else the schema's text colour for its font colour type.
	 */
	private int fontColor(ModuleStyle style) {
		return style.fontColor != 0 ? style.fontColor : colorAt(colors.textColors, style.fontColorType);
	}

	private static int colorAt(int[] palette, int type) {
		return palette[type >= 0 && type < palette.length ? type : 0];
	}

	/**
	 * Gives view the background of colour type bgColorType (0 none, 1 to 7 the schema's
	 * backgrounds; 8 and 9 are striped by the caller) and returns the text colour that goes on it.
	 */
	public static int applyItemStyle(ModulePageLayout layout, View view, int bgColorType) {
		int[] backgrounds = layout.colors.backgroundColors;
		if (bgColorType >= 0 && bgColorType < backgrounds.length) {
			view.setBackgroundColor(backgrounds[bgColorType]);
		}
		return colorAt(layout.colors.textColors, bgColorType);
	}

	public static ColorSchema getColors(ModulePageLayout layout) {
		return layout.colors;
	}

	public static ImageLoader getImageLoader(ModulePageLayout layout) {
		return layout.imageLoader;
	}

	public static Bitmap getDefaultImage(ModulePageLayout layout) {
		return layout.defaultImage;
	}

	public static Bitmap getDefaultIcon(ModulePageLayout layout) {
		return layout.defaultIcon;
	}

	public static Bitmap getDefaultAvatar(ModulePageLayout layout) {
		return layout.defaultAvatar;
	}

	public static int getWidth(ModulePageLayout layout) {
		return layout.width;
	}

	public static int getContentWidth(ModulePageLayout layout) {
		return layout.contentWidth;
	}

	public static int getItemWidth(ModulePageLayout layout) {
		return layout.itemWidth;
	}

	private static Bitmap toBitmap(Drawable drawable) {
		int w = Math.max(1, drawable.getIntrinsicWidth());
		int h = Math.max(1, drawable.getIntrinsicHeight());
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, w, h);
		drawable.draw(canvas);
		return bitmap;
	}
}
