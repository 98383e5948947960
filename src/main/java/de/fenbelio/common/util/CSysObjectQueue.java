package de.fenbelio.common.util;

/**
 * The CSysObjectQueue is a First-In-First-Out buffer for objects. The
 * internal array grows and shrinks with the number of elements, so append
 * and extract take O(1) time on average. putObject waits while the queue
 * holds MAX_SIZE elements.
 **/
public class CSysObjectQueue {

	/**
	 * Circular buffer: tail is the oldest element and head the next free slot, both taken modulo
	 * items.length.
	 */
	private Object[] items ;

	/**
	 * This flag is not really used.
	 **/
	private boolean ready = true;
	/**
	 * The position of the head, in the array.
	 **/
	int head = 3;

	/**
	 * The position of the tail, in the array.
	 **/
	int tail = 3;

	/**
	 * The number.
	 **/
	int count = 0;

	/**
	 * The minimum size.
	 **/
	protected final int MIN_SIZE = 32;

	/**
	 * The maximum number of elements; from here on isFull() returns true.
	 **/
	protected final int MAX_SIZE = 0x400; // 1024


	/**
	 * Creates a fast empty queue, with a capacity of 64.
	 **/
	public CSysObjectQueue() {
		items = new Object[64];
	}

	/**
	 * Resets this object, makes the internal representation shrink to the
	 * initial size. Afterwards it is empty, holds
	 * no references and maintains only a minimal size, similar to
	 * as if it had been newly constructed.
	 **/
	public synchronized void flush() {
		// Replacing the array drops every reference at once, and head and tail restart at 0.
		items = new Object[64];
		count = 0;
		head = 0;
		tail = 0;
		// Wakes producers waiting in putObject for the space that is now free.
		notifyAll();
	}

	/**
	 * Returns true, if the queue is empty.
	 *
	 * @result True, if the queue is empty.
	 **/
	public boolean isEmpty() {
		return head == tail;
	}

	/**
	 * Returns true, if the queue is full.
	 *
	 * @result True, if the queue is full.
	 **/
	public boolean isFull() {
		// MAX_SIZE limits elements, not array length. append ignores it, and only putObject waits
		// on it.
		return count >= MAX_SIZE ;
	}

	/**
	 * Returns the number of elements in the queue.
	 * @result The number of elements.
	 **/
	public int getCount() {
		return count;
	}

	/**
	 * Resizes the internal representation. Does nothing if the queue
	 * is empty.
	 */
	protected synchronized void resize(int newLength) {
		Object[] newItems = new Object[newLength];
		if (count <= 0)
			return;

		if (tail < head)
			System.arraycopy(items, tail, newItems, 0, count);
		else
		{
			// Copy tail to end
			System.arraycopy(items, tail, newItems, 0, items.length - tail);
			// Copy begin to head
			System.arraycopy(items, 0, newItems, items.length - tail, head + 1);
		} // if
		items = newItems;
		tail = 0;
		head = count;
	}



	protected boolean overFull()
	{
		// Grows once three quarters are used. With 64 slots and 48 elements, the next append
		// doubles the array to 128.
		if (count >= 3 * items.length / 4)  // We want to have more than 25 % of the elements free.
			return true;
		else
			return false;
	}


	protected boolean underFull()
	{
		// Shrinks below a quarter, but never under 64 slots. For example, 256 slots holding 63
		// elements halve to 128.
		if (count < items.length / 4     // If there are less than 25 % elements, take care of
				// that we have a new resize, that we are above minimal size.
				&& items.length > 64)  // We want to accept lots of insertion without too much
			// resize()-overhead.
			return true;
		else
			return false;
	}


	protected synchronized void grow()
	{
		resize(items.length * 2);
	}

	protected synchronized void shrink()
	{
		resize(items.length / 2);
	}

	protected synchronized void adjust()
	{
		if (underFull())
			shrink();
		else if (overFull())
			grow();
	}

	/**
	 *  Puts an element into the queue without waiting for free space. The
	 * internal representation is resized as needed.
	 */
	public synchronized void append(Object item) {

		// adjust runs only here, so the array shrinks on a later insertion and never during
		// extraction.
		adjust();
		items[head] = item;
		head = (head + 1) % items.length;
		count++;
	}


	/**
	 *  This is a get from the queue methode which is faster, because no policy of what to do in the
	 * case of underfull is called.
	 */
	public synchronized Object extract() {

		// No emptiness check here, so the caller must make sure an element exists, as getObject
		// does.
		Object result = items[tail];
		items[tail] = null;
		tail = (tail + 1) % items.length;
		count --;

		return result;

	}

	//--------------------------------------------------------------------------------
	public void handle(Object obj) { this.putObject(obj); }

	/**
	 * Waits until a new space is available and puts a new element
	 * into the queue.
	 * @param item The new element.
	 **/
	
	public synchronized void putObject(Object item) {

		// The condition is re-checked after every wake-up because notifyAll also wakes other
		// producers. Interrupts are ignored and waiting continues.
		while (isFull())
		{
			try {
				wait();
			} catch (InterruptedException e) { } // try
		} // while

		append(item);
		// Wakes consumers blocked in getObject.
		notifyAll();
	} // putObject

	/**
	 * Waits until a new space is available and puts a new element
	 * into the queue.
	 * @param item The new element.
	 * @param timeout The maximum number of milliseconds to wait.
	 * @throws CSysTimeoutException If no space was available before the
	 *        end of the timeout period.
	 **/
 
	public synchronized void putObject(Object item, long timeout)
	throws CSysTimeoutException {

		if (isFull())
		{
			long startTime = System.currentTimeMillis(),
			waitTime = timeout, currentTime;
			while (isFull())
			{
				// Wait until the putObject gets possible
				try
				{
					wait(waitTime);
				} catch (InterruptedException e) {}
				currentTime = System.currentTimeMillis();
				// Remaining time is recounted from the first wait. With a timeout of 1000 and 300
				// ms elapsed, the next wait is 700.
				if (currentTime - startTime >= timeout)
				{
					throw new CSysTimeoutException();
				} // try
				else
					waitTime = timeout - currentTime + startTime;
			}
		}
		append(item);
		notifyAll();
	}


	/**
	 * Get the next element in the buffer and waits if none is
	 * available. 
	 * @result The next element.
	 **/

	public synchronized Object getObject() {

		while (isEmpty())
		{
			try
			{
				wait();
			} catch (InterruptedException e) {} 
		} // while

		Object result = extract();
		// Wakes producers waiting in putObject for free space.
		notifyAll();

		return result;
	} 


	/**
	 * Waits for a next element. If none is available, for timeout MSec,
	 * a CSysTimeoutException is thrown.
	 * @param timeout The maximum number of milliseconds to wait before.
	 *        throwing a CSysTimeoutException.
	 * @result The next element, if no CSysTimeoutException is thrown.
	 * @throws CSysTimeoutException If no element was available before the
	 *        end of the timeout period.
	 **/

	public synchronized Object getObject(long timeout)
	throws CSysTimeoutException {

		if (isEmpty())
		{
			long startTime = System.currentTimeMillis(),
			waitTime = timeout, currentTime;
			while (isEmpty())
			{
				// Wait until we have an element, to be got
				try
				{
					wait(waitTime);
				} catch (InterruptedException e) {} // try
				currentTime = System.currentTimeMillis();
				if (currentTime - startTime >= timeout)
				{
					throw new CSysTimeoutException();
				} // try
				else
					waitTime = timeout - currentTime + startTime;
			}
		}

		Object result = extract();
		notifyAll();
		return result;
	} // getObject


	/** Outputs the queue: head and tail positions followed by
	 * every slot of the internal array.
	 *
	 * @result a String containing the the contents of the queue
	 */
	public String toString() {

		StringBuffer result = new StringBuffer(count * MIN_SIZE);
		String crLf = System.getProperty("line.separator");
		result.append("head = " + head + crLf);
		result.append("tail = " + tail + crLf);


		for (int i = 0; i < items.length; i += MIN_SIZE / 4)
		{
			for (int j = i; j < i + MIN_SIZE / 4 && j < items.length; j ++)
			{
				result.append("[" + j + "]=" + items[j] + " " );
			} // for j
			result.append(crLf);
		} // for i
		result.append(crLf);
		return (result.toString());
	}
} // CSysObjectQueue
