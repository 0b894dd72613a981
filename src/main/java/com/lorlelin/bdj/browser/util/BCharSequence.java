package com.lorlelin.bdj.browser.util;

/**
 * Same contract as java.lang.CharSequence, except that subSequence returns BCharSequence. Indices
 * count 16-bit chars, so a character outside the BMP counts as two and charAt can return half of a
 * surrogate pair. For example, for "hello", subSequence(1, 3) is "el" with length 2, and
 * subSequence(2, 2) is empty.
 */
public interface BCharSequence
{
    /**
    * Returns the length of this character sequence.  The length
    * is the number of 16-bit <tt>char</tt>s in the sequence.
    *
    * @return  the number of <tt>char</tt>s in this sequence.
    */
   public int length();

   /**
	 * Returns the <tt>char</tt> at the specified index.  An index ranges from zero
	 * to <tt>length() - 1</tt>.  The first <tt>char</tt> of a sequence is at index
	 * zero, the next at index one, and so on, as for array indexing.
	 *
	 * <p> If the <tt>char</tt> value specified by the index is a surrogate,
	 * the surrogate value is returned.
	 *
	 * @param   index   the index of the <tt>char</tt> value to be returned
	 * @return  the specified <tt>char</tt> value
	 * @throws  StringIndexOutOfBoundsException
	 *          if the argument is negative, not less than <tt>length()</tt>
	 */
	public char charAt(int index);
	
	

	 /**
	 * Returns a <tt>CharSequence</tt> that is a subsequence of this sequence.
	 * The subsequence starts with the <tt>char</tt> value at the specified index and
	 * ends with the <tt>char</tt> value at index <tt>end - 1</tt>.  The length
	 * (in <tt>char</tt>s) of the
	 * returned sequence is <tt>end - start</tt>, so if <tt>start == end</tt>
	 * then an empty sequence is returned.
	 *
	 * @param   start   the start index, inclusive
	 * @param   end     the end index, exclusive
	 * @return  the specified subsequence
	 *
	 * @throws  IndexOutOfBoundsException
	 *          if <tt>start</tt> or <tt>end</tt> are negative,
	 *          if <tt>end</tt> is greater than <tt>length()</tt>,
	 *          or if <tt>start</tt> is greater than <tt>end</tt>
	 */
	public BCharSequence subSequence(int start, int end);

   /**
	 * Returns a string containing the characters in this sequence in the same
	 * order as this sequence.  The length of the string will be the length of
	 * this sequence.
	 *
	 * @return  a string consisting of exactly this sequence of characters
	 */
	public String toString();
}
