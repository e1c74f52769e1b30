package unnamed;

/**
 * The extension JSON converter under the name the friend record uses.
 */
public final class ExtensionParser extends MapEncoder {
}
