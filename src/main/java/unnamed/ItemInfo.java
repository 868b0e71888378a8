package unnamed;

/**
 * Boolean fields start as false, not null, so they can be unboxed without a check.
 */
public final class ItemInfo {
	public Boolean hidden = false;
	public String name = "";
	public String summary = "";
	public ItemType type = ItemType.OTHER;
	public String url = "";
	public Boolean selected = false;
	/** Set for a link that reloads the current page with url and name. */
	public Boolean reload = false;
}
