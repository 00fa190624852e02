/*
 * Declares an empty package-private final class with no members.
 */
package ValvaLia;

final class SlotRecord {
}
