/*
 * Declares an empty open internal class with no members.
 */
package ranges

internal open class RangesBase
