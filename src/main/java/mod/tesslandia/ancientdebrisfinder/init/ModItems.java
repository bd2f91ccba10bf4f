/*
 * Keeps a static final item reference that is fixed at null.
 */
package mod.tesslandia.ancientdebrisfinder.init;

import mod.tesslandia.ancientdebrisfinder.item.AncientDebrisFinderItem;

public class ModItems {
    public static final AncientDebrisFinderItem ancientdebrisfinder = null;
}
