package de.fenbelio.common.system;

import java.util.Stack;

/**
 * A simple extention of the java class Stack<br>
 * here the stack is in dimension reduces although method
 * pushes no more than the high-water mark<br>
 * use:
 * <pre>
 
        CSysPool pool = new CSysPool(33);
        Long dummy;
        for (int i=0;i<99;i++)
            pool.push(new Long(i));
 
  
        while(!pool.empty())
            System.out.println("Item="+pool.pop());
 </pre>
 * <p>
 * would be read a maximum of upto 33 <code>entries</code>.<br> 
 * 
 * 
 */
public class CSysPool extends Stack{

    /**
     * maximum entries for pushing<br>
     * dimension
     */
    protected int size = 0;                 
    /**
     * count of the entries
     */
    protected int count = 0;

    /**
     * generate a default pool object,<br>
     * maximum entries = 50
     */
    public CSysPool() {
        this(50);
    }
    
    /**
     * generate the pool object 
     * with a maximum entries from  <code>size </code>
     * 
     * @param size max count from pushing dimension
     */
    public CSysPool(int size) {
        super();
        this.size = size;
    }
    
    /**
     * set the maximum entries from  <code>size </code>
     * 
     * @param size max count from pushing dimension
     */
    public synchronized void setHighWater(int size) {
        // Lowering the limit below count removes nothing; further pushes fail until pops bring
        // count under it.
        this.size = size;
    }
    
    /**
     * get the maximum entries of this instance
     * 
     * @return the maximum count from pushing dimension
     */
    public int getHighWater() {
        return size;
    }

    /**
     * Pushes an item into the pool if the number 
     * of elements do not exceed a limit.
     * <p>
     * this method is synchronized because of threadsafe
     * and lookup first of the entries reach-ability.
     * <p>
     * The item is pushed onto the top of the stack if the size of future 
     * stack is not exceeded resulting in the return of the item
     * else the method will return <code>null</code><br>
     * 
     * @param obj - item to be pushed on the stack
     * 
     * @return the item if value is successfully pushed 
     *         on the stack, <code>null</code> otherwise.     
     */
    public synchronized Object push(Object obj) {
        Object retObj = null;
        // count tracks pushes through this class; other Stack or Vector methods such as add or
        // clear bypass it and get it out of step.
        if (count < size) {
            retObj = super.push(obj);
            // Every stored item is counted, null included, so pop can take all of them back.
            count++;
        }
        return retObj;
    }

    /**
     * removes the item from the top of the pool<br>
     * the item object will returned, or <code>null</code> if an empty
     * pool is present
     *
     * @return the top item of the pool  
     *         <br>
     *         - or <br> <code>null</code> if the pool is <code>empty</code> or
     *         <code>null</code> dimensioned
     */
    public synchronized Object pop() {
        Object retObj = null;
        // With count 0 this returns null instead of throwing EmptyStackException like Stack.pop.
        if (count > 0) {
            retObj = super.pop();
            count --;
        }
        return retObj;
    }
}
