package de.fenbelio.common.util;

import java.lang.reflect.Array;
import java.util.Enumeration;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * this is a class for creation and management of a typed array-like object 
 */ 
public class CSysExtendableArray
{
	protected Class classType = null;
  protected Vector vecElements = null;
  protected boolean storeNulls = true;
  protected boolean storeDuplicates = true;


  public CSysExtendableArray( Class type, boolean storeNulls, boolean storeDuplicates, int initialCapacity, int incrementFactor )
  {
    super();
    this.vecElements = new Vector( initialCapacity, incrementFactor );
		this.classType = type;
		this.storeNulls = storeNulls;
		this.storeDuplicates = storeDuplicates;
  }


	public CSysExtendableArray( Class type, boolean storeNulls, boolean storeDuplicates )
	{
		// Increment 0 lets Vector double its capacity when full.
		this( type, storeNulls, storeDuplicates, 10, 0 );
	}
  
  
  /**
	 * Constructor - creates an extendable array and sets wether this array is able to store
	 * null-references or not
	 * @param storeNulls: true if null references might be stored, else false
	 */
	public CSysExtendableArray( Class type, boolean storeNulls )
  {
		this( type, storeNulls, true );
  }
  

	/**
	 * Constructor - creates an extendable array that is able to store null-references 
	 */
	public CSysExtendableArray( Class type )
  {
		this( type, true ); 
  }


  /**
   * Checks whether the object may be stored in this array.
   * @param obj java.lang.Object
   * @return false for a disallowed null or duplicate, else true
   * @exception java.lang.IllegalArgumentException if the object is not of the array's type
   */
  public boolean storableObject( Object obj ) throws IllegalArgumentException
  {
  	if( obj == null )
  	{
  		if( storeNulls )
  			return true;
  		else
			  return false;
  	}
  	
  	// contains uses equals and scans the whole vector, so each add with storeDuplicates false is
  	// linear in size.
  	if( !storeDuplicates && contains( obj ) )
			return false;
  	
		// Null and duplicate checks come first, so a disallowed duplicate of the wrong type is
		// rejected silently rather than throwing.
		if( !classType.isInstance( obj ) )
		throw new IllegalArgumentException( obj.getClass().getName() + " is not instance of " + this.classType.getName() );

		return true;
  }
  

  /**
   * @return java.lang.Object[] typed with the array's class type
   */
  public synchronized Object[] toArray() 
  {
		// The result is created with the element type, so callers can cast it to that type's
		// array.
		Object[] result = (Object[])Array.newInstance( classType, size() );
    vecElements.copyInto( result );
    return result;
  }


  /**
   * @param obj java.lang.Object
   */
  public synchronized void addElement(Object obj) 
  {
  	// Disallowed nulls and duplicates are dropped without notice; wrong types throw
  	// IllegalArgumentException.
  	if( !storableObject( obj ) )
		  return;
  
    vecElements.addElement( obj );
  }


	/**
   * @param obj java.lang.Object[] the elements to add
   */
  public void addArray(Object obj[]) 
  {
  	// Elements are added one by one, so an exception part way leaves the earlier ones stored.
  	for( int i = 0; i < obj.length; i++ ) 
			addElement( obj[ i ] );
  }



  public int capacity()
  {
    return this.vecElements.capacity();
  }

  public boolean contains(Object elem)
  {
    return this.vecElements.contains( elem );
  }

  public synchronized void copyInto(Object[] anArray)
  {
    this.vecElements.copyInto( anArray );
  }

  public synchronized Object elementAt(int index)
  {
    return this.vecElements.elementAt( index );
  }


  public synchronized Enumeration elements()
  {
    return this.vecElements.elements();
  }

  public synchronized void ensureCapacity(int minCapacity)
  {
    this.vecElements.ensureCapacity( minCapacity );
  }

  public synchronized Object firstElement()
  {
    return this.vecElements.firstElement();
  }

  public int indexOf(Object elem)
  {
    return this.vecElements.indexOf( elem );
  }

  public synchronized int indexOf(Object elem, int index)
  {
    return this.vecElements.indexOf( elem, index );
  }

  public synchronized void insertElementAt(Object obj, int index) throws ArrayIndexOutOfBoundsException
  {
  	if( !storableObject( obj ) )
		  return;
		
    this.vecElements.insertElementAt( obj, index );
  }

  public boolean isEmpty()
  {
    return this.vecElements.isEmpty();
  }

  public synchronized Object lastElement() throws NoSuchElementException
  {
    return this.vecElements.lastElement();
  }

  public int lastIndexOf(Object elem)
  {
    return this.vecElements.lastIndexOf( elem );
  }

  public synchronized int lastIndexOf(Object elem, int index)
  {
    return this.vecElements.lastIndexOf( elem, index );
  }

  public synchronized void removeAllElements()
  {
    this.vecElements.removeAllElements();
  }

  public synchronized boolean removeElement(Object obj)
  {
    return this.vecElements.removeElement( obj );
  }

  public synchronized void removeElementAt(int index) throws ArrayIndexOutOfBoundsException
  {
    this.vecElements.removeElementAt( index );
  }

  /**
   * Replacing an element with an equal one is refused when duplicates are off, since contains
   * finds the old element.
   */
  public synchronized void setElementAt(Object obj, int index) throws ArrayIndexOutOfBoundsException
  {
  	if( !storableObject( obj ) )
		  return;
		
    this.vecElements.setElementAt( obj, index );
  }

  public synchronized void setSize(int newSize)
  {
    // Growing pads with nulls even when storeNulls is false.
    this.vecElements.setSize( newSize );
  }

  public int size()
  {
    return this.vecElements.size();
  }

  public synchronized String toString()
  {
    return this.vecElements.toString();
  }

  public synchronized void trimToSize()
  {
    this.vecElements.trimToSize();
  }
}
