package ValvaLia;

/**
 * Main finds the install folder from the location of this class's file.
 */
final class BitOps {
}
