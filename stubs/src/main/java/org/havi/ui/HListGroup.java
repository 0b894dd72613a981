/*
 * Stand-in for the player's platform class org.havi.ui.HListGroup (the real one runs only inside a
 * Blu-ray player; see README.md). Written from the project's callers.
 */
package org.havi.ui;

import java.util.Enumeration;
import java.util.Vector;

import org.havi.ui.event.HItemEvent;
import org.havi.ui.event.HItemListener;

/**
 * A list of HListElements with a current item, selected items (one at a time unless
 * multi-selection is on) and a scroll position, the first item shown. HItemListeners hear of
 * changes of the current item and of the selection.
 */
public class HListGroup extends HVisible implements HNavigable, HSelectionInputPreferred
{
	public static final int ITEM_NOT_FOUND = -1;
	public static final int ADD_INDEX_END = -1;

	private static HListGroupLook defaultLook = new HListGroupLook();
	private final Vector items = new Vector();
	private final Vector selection = new Vector();
	private final Vector itemListeners = new Vector();
	private int current = -1;
	private int scrollPosition = 0;
	private boolean multiSelection = false;
	private int orientation = 2;

	public HListGroup()
	{
	}

	public HListGroup(HListElement[] items)
	{
		for(int i = 0; i < items.length; i++)
			addItem(items[i], ADD_INDEX_END);
	}

	public HListGroup(HListElement[] items, int x, int y, int width, int height)
	{
		this(items);
		setBounds(x, y, width, height);
	}

	HLook defaultLook()
	{
		return defaultLook;
	}

	/** The items, or null when there are none. */
	public HListElement[] getListContent()
	{
		if(items.isEmpty())
			return null;
		HListElement[] content = new HListElement[items.size()];
		items.copyInto(content);
		return content;
	}

	/** Adds an item at the index, or at the end for ADD_INDEX_END. */
	public void addItem(HListElement item, int index)
	{
		items.insertElementAt(item, index == ADD_INDEX_END ? items.size() : index);
		if(current == -1)
			current = 0;
		else if(index != ADD_INDEX_END && index <= current)
			current++;
		repaint();
	}

	public HListElement getItem(int index)
	{
		return (HListElement) items.elementAt(index);
	}

	public int getNumItems()
	{
		return items.size();
	}

	public void removeAllItems()
	{
		items.removeAllElements();
		selection.removeAllElements();
		current = -1;
		scrollPosition = 0;
		repaint();
	}

	public int getCurrentIndex()
	{
		return current;
	}

	/** Makes the item at the index current; false when there is no such item. */
	public boolean setCurrentItem(int index)
	{
		if(index < 0 || index >= items.size())
			return false;
		current = index;
		repaint();
		fire(new HItemEvent(this, HItemEvent.ITEM_SET_CURRENT, getItem(index)), false);
		return true;
	}

	/** The indices of the selected items in list order, or null when none is selected. */
	public int[] getSelectionIndices()
	{
		if(selection.isEmpty())
			return null;
		int[] indices = new int[selection.size()];
		int n = 0;
		for(int i = 0; i < items.size(); i++)
		{
			if(isItemSelected(i))
				indices[n++] = i;
		}
		return indices;
	}

	/** The selected items in list order, or null when none is selected. */
	public HListElement[] getSelection()
	{
		int[] indices = getSelectionIndices();
		if(indices == null)
			return null;
		HListElement[] selected = new HListElement[indices.length];
		for(int i = 0; i < indices.length; i++)
			selected[i] = getItem(indices[i]);
		return selected;
	}

	public void clearSelection()
	{
		selection.removeAllElements();
		repaint();
		fire(new HItemEvent(this, HItemEvent.ITEM_SELECTION_CLEARED, null), true);
	}

	public boolean getMultiSelection()
	{
		return multiSelection;
	}

	/** Turning multi-selection off keeps only the first selected item. */
	public void setMultiSelection(boolean multi)
	{
		multiSelection = multi;
		if(!multi && selection.size() > 1)
			selection.setSize(1);
	}

	/** Selects or clears an item; without multi-selection, selecting clears the others. */
	public void setItemSelected(int index, boolean select)
	{
		HListElement item = getItem(index);
		if(select == selection.contains(item))
			return;
		if(select && !multiSelection)
			selection.removeAllElements();
		if(select)
			selection.addElement(item);
		else
			selection.removeElement(item);
		repaint();
		fire(new HItemEvent(this, select ? HItemEvent.ITEM_SELECTED : HItemEvent.ITEM_CLEARED, item), true);
	}

	public boolean isItemSelected(int index)
	{
		return selection.contains(getItem(index));
	}

	public int getScrollPosition()
	{
		return scrollPosition;
	}

	public void setScrollPosition(int position)
	{
		if(position >= 0 && position < Math.max(1, items.size()))
			scrollPosition = position;
		repaint();
	}

	public void setOrientation(int orient)
	{
		// HListGroupLook never reads the orientation kept here and always stacks the items top to
		// bottom, unlike the platform look, which lays them out along the orientation.
		orientation = orient;
		repaint();
	}

	public void addItemListener(HItemListener l)
	{
		itemListeners.addElement(l);
	}

	private void fire(HItemEvent e, boolean selectionChange)
	{
		for(Enumeration en = ((Vector) itemListeners.clone()).elements(); en.hasMoreElements();)
		{
			HItemListener l = (HItemListener) en.nextElement();
			if(selectionChange)
				l.selectionChanged(e);
			else
				l.currentItemChanged(e);
		}
	}
}
