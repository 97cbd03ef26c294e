/*
 * Checks that the sign-in stubs' parcelable classes survive roundTrip with their CREATORs, which
 * the stubs tie to the creators in this package, and that ScopeComparator orders scopes by URI.
 * The field values are all different, so a value read back from the wrong field id fails an
 * assertion.
 */
package signin.parcel;

import static common.api.ParcelCreatorsTest.roundTrip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignInParcelTest {

	/**
	 * Every scope gets version 1. Scope.equals compares only the URI, so list equality in these
	 * tests checks URIs and their order, not versions.
	 */
	static ArrayList<Scope> scopes(String... uris) {
		ArrayList<Scope> list = new ArrayList<>();
		for (String uri : uris) list.add(new Scope(1, uri));
		return list;
	}

	@Test
	public void accountIsReadBackWithItsScopes() {
		GoogleSignInAccount account = roundTrip(new GoogleSignInAccount(3, "1077", null, "ann@example.org", "Ann B",
				Uri.parse("https://example.org/ann.png"), "code-9", 1700000000L, "obf", scopes("profile", "email"), "B", "Ann"),
				GoogleSignInAccount.CREATOR);
		assertEquals(3, account.versionCode);
		assertEquals("1077", account.id);
		// idToken was passed as null, and SafeParcelWriter.writeString writes nothing for null, so
		// this checks that a missing field 3 reads back as null.
		assertNull(account.idToken);
		assertEquals(Uri.parse("https://example.org/ann.png"), account.photoUri);
		assertEquals(1700000000L, account.expirationTimeSeconds);
		assertEquals("obf", account.obfuscatedIdentifier);
		assertEquals(scopes("profile", "email"), account.grantedScopes);
		assertEquals("B", account.familyName);
		assertEquals("Ann", account.givenName);
	}

	@Test
	public void optionsAreReadBackWithAccountAndExtensions() {
		Bundle bundle = new Bundle();
		bundle.putString("game", "cards");
		ArrayList<GoogleSignInOptionsExtensionParcelable> extensions = new ArrayList<>();
		extensions.add(new GoogleSignInOptionsExtensionParcelable(1, bundle));
		GoogleSignInOptions options = roundTrip(new GoogleSignInOptions(3, scopes("games"), new Account("a@b", "com.google"),
				true, false, true, "client-1", "example.org", extensions, "log-5"), GoogleSignInOptions.CREATOR);
		assertEquals(scopes("games"), options.scopes);
		assertEquals(new Account("a@b", "com.google"), options.account);
		// The flags go in as true, false, true, so a reader that takes field 5 for field 4 or 6
		// fails here.
		assertTrue(options.forceCodeForRefreshToken);
		assertFalse(options.serverAuthRequested);
		assertTrue(options.idTokenRequested);
		assertEquals("client-1", options.serverClientId);
		assertEquals("example.org", options.hostedDomain);
		// The one extension's bundle travels inside field 9 through writeTypedList. Reading back
		// its "game" entry checks that the nested bundle survives.
		assertEquals("cards", options.extensions.get(0).bundle.getString("game"));
		assertEquals("log-5", options.logSessionId);
	}

	@Test
	public void scopesAreOrderedByUri() {
		ArrayList<Scope> list = scopes("profile", "email", "games");
		list.sort(new ScopeComparator());
		// Sorting by URI string gives email, games, profile. ArrayList equality compares element
		// by element in order, so any other order fails.
		assertEquals(scopes("email", "games", "profile"), list);
	}
}
