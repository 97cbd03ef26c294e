/*
 * Can be passed to sorting calls such as Collections.sort to put scopes in URI order. Equal URIs
 * compare as zero.
 */
package signin.parcel;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders scopes by their URI.
 */
public final class ScopeComparator implements Comparator<Scope> {
  @Override
  public final int compare(Scope scope1, Scope scope2) {
    return scope1.getScopeUri().compareTo(scope2.getScopeUri());
  }
}
