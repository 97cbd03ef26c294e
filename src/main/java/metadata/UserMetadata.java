package metadata;

/** The user's metadata that crash reports carry. */
public class UserMetadata {
}
