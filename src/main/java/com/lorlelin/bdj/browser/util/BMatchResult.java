package com.lorlelin.bdj.browser.util;

/**
 * The outcome of the last match attempt, with the same rules as java.util.regex.MatchResult. Every
 * method throws IllegalStateException before a successful match. Valid group indices run from 0 to
 * groupCount(), and group 0 is the whole match; any other index throws IndexOutOfBoundsException.
 * When a group matched, group(g) equals the input's substring(start(g), end(g)). A group that took
 * no part in the match gives null from group(g) and -1 from start(g) and end(g). A group that
 * matched nothing gives "" and equal start and end. For example, pattern "(\d+)(x)?" on input
 * "ab12c" matches "12". Then start() = 2, end() = 4, group(1) = "12", start(2) = end(2) = -1,
 * group(2) = null and groupCount() = 2. Pattern "a*" on "bbb" matches at 0 with start = end = 0
 * and group() = "".
 */
public interface BMatchResult {
   /**
	 * Returns the start index of the previous match.  </p>
	 *
	 * @return  The index of the first character matched
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 */
	public int start();
	
	 /**
	 * Returns the start index of the subsequence captured by the given group
	 * during the previous match operation.
	 *
	 * <p> Capturing groups are indexed from left
	 * to right, starting at one.  Group zero denotes the entire pattern, so
	 * the expression <i>m.</i><tt>start(0)</tt> is equivalent to
	 * <i>m.</i><tt>start()</tt>.  </p>
	 *
	 * @param  group
	 *         The index of a capturing group in this matcher's pattern
	 *
	 * @return  The index of the first character captured by the group,
	 *          or <tt>-1</tt> if the match was successful but the group
	 *          itself did not match anything
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 *
	 * @throws  IndexOutOfBoundsException
	 *          If there is no capturing group in the pattern
	 *          with the given index
	 */
	public int start(int group);
	
	 /**
	 * Returns the offset after the last character matched.  </p>
	 *
	 * @return  The offset after the last character matched
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 */
	public int end();
	
	 /**
	 * Returns the offset after the last character of the subsequence
	 * captured by the given group during the previous match operation.
	 *
	 * <p> Capturing groups are indexed from left
	 * to right, starting at one.  Group zero denotes the entire pattern, so
	 * the expression <i>m.</i><tt>end(0)</tt> is equivalent to
	 * <i>m.</i><tt>end()</tt>.  </p>
	 *
	 * @param  group
	 *         The index of a capturing group in this matcher's pattern
	 *
	 * @return  The offset after the last character captured by the group,
	 *          or <tt>-1</tt> if the match was successful
	 *          but the group itself did not match anything
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 *
	 * @throws  IndexOutOfBoundsException
	 *          If there is no capturing group in the pattern
	 *          with the given index
	 */
	public int end(int group);
	
	 /**
	 * Returns the input subsequence matched by the previous match.
	 *
	 * <p> For a matcher <i>m</i> with input sequence <i>s</i>,
	 * the expressions <i>m.</i><tt>group()</tt> and
	 * <i>s.</i><tt>substring(</tt><i>m.</i><tt>start(),</tt>&nbsp;<i>m.</i><tt>end())</tt>
	 * are equivalent.  </p>
	 *
	 * <p> Note that some patterns, for example <tt>a*</tt>, match the empty
	 * string.  This method will return the empty string when the pattern
	 * successfully matches the empty string in the input.  </p>
	 *
	 * @return The (possibly empty) subsequence matched by the previous match,
	 *         in string form
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 */
	public String group();
	
	 /**
	 * Returns the input subsequence captured by the given group during the
	 * previous match operation.
	 *
	 * <p> For a matcher <i>m</i>, input sequence <i>s</i>, and group index
	 * <i>g</i>, the expressions <i>m.</i><tt>group(</tt><i>g</i><tt>)</tt> and
	 * <i>s.</i><tt>substring(</tt><i>m.</i><tt>start(</tt><i>g</i><tt>),</tt>&nbsp;<i>m.</i><tt>end(</tt><i>g</i><tt>)))</tt>
	 * are equivalent.  </p>
	 *
	 * <p> Capturing groups are indexed from left
	 * to right, starting at one.  Group zero denotes the entire pattern, so
	 * the expression <tt>m.group(0)</tt> is equivalent to <tt>m.group()</tt>.
	 * </p>
	 *
	 * <p> If the match was successful but the group specified failed to match
	 * any part of the input sequence, then <tt>null</tt> is returned. Note
	 * that some groups, for example <tt>(a*)</tt>, match the empty string.
	 * This method will return the empty string when such a group successfully
	 * matches the empty string in the input.  </p>
	 *
	 * @param  group
	 *         The index of a capturing group in this matcher's pattern
	 *
	 * @return  The (possibly empty) subsequence captured by the group
	 *          during the previous match, or <tt>null</tt> if the group
	 *          failed to match part of the input
	 *
	 * @throws  IllegalStateException
	 *          If no match has yet been attempted,
	 *          or if the previous match operation failed
	 *
	 * @throws  IndexOutOfBoundsException
	 *          If there is no capturing group in the pattern
	 *          with the given index
	 */
	public String group(int group);
	
	 /**
	 * Returns the number of capturing groups in this matcher's pattern.
	 *
	 * <p> Group zero denotes the entire pattern by convention. It is not
	 * included in this count.
	 *
	 * <p> Any non-negative integer smaller than or equal to the value
	 * returned by this method is guaranteed to be a valid group index for
	 * this matcher.  </p>
	 *
	 * @return The number of capturing groups in this matcher's pattern
	 */
	public int groupCount();
}
