/*
 * Exposes the generated view tree saved state registry owner id as a constant.
 */
package savedstate;

public final class ResourceIds {
  public static final int view_tree_saved_state_registry_owner = R.id.view_tree_saved_state_registry_owner;
}
