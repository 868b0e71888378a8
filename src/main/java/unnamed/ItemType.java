/*
 * Kinds an ItemInfo can have; OTHER is the default that ItemInfo starts with.
 */
package unnamed;

public enum ItemType {
	ACTIONGROUP, ACTIONID, ACTION, ACTIONITEM, ACTIONITEMS,
	OTHER
}
