package oracle.osysmodel.driver.emrepo.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import model.BaseClass;
import model.SystemInstance;

/**
 * Checks a SystemInstance against request tables keyed by entity class. Matching uses the exact
 * getClass(), so a subclass is not checked against its superclass's entry.
 */
public class Validator
{
  private static Logger logger =
    Logger.getLogger(Validator.class.getName());
  
  /** Returns List of Methods associated with entity that FAILED 
   *  to return meaningfull 
   * @param instance -
   * @param requested matrix of executable  Methods to run against instance 
   * @return Matrix of the Methods that failed
   */
  public static Map<BaseClass ,List<Method> >  validateRequestedAttributes(  SystemInstance instance,
                                           Map<Class ,List<Method> >  requested) 
  {
    // A null instance gives null, not an empty map, so callers must handle both. requested itself
    // must be non-null.
    if (instance == null ) return null;

    Map<BaseClass , List<Method> > ret =  new HashMap<BaseClass , List<Method> > ();
    for (BaseClass bc : instance.getEntities())
    {
      // Every matching entity gets an entry, even when its method list is null or empty. An empty
      // list in the result means the entity was checked and nothing failed.
      if(!requested.containsKey(bc.getClass())) continue;
      List<Method> faulted = new ArrayList<Method>();
      ret.put(bc, faulted);
      List<Method> meths = requested.get(bc.getClass());
      if ( meths == null|| meths.isEmpty()) continue;
      for (Method meth : meths) {
        try{
           // Called with no arguments, so each requested Method must be a no-arg getter. A null
           // result and a thrown exception both count as faulted.
           Object o = meth.invoke(bc, null);
           if (null == o ){
             logger.fine(" requested attribute is not set! "+bc.toString()+meth.getName());
             faulted.add(meth);
           }
        }catch(Exception e )
        {
          logger.severe(" Failed to invoke "+bc.toString()+meth.getName()+e.getMessage());
          e.printStackTrace();
          faulted.add(meth);
        }
      }
    }
    return ret;
  }
  /** Returns the getters, keyed by property name, associated with entity that FAILED 
   *  to return meaningfull 
   * @param instance -
   * @param requested matrix of executable  Methods to run against instance 
   * @return Matrix of the Methods that failed
   */
  public static Map<BaseClass ,Map<String , Method> >  validateRequestedProperties(  SystemInstance instance,
                                           Map<Class ,Map<String , Method>>  requested) 
  {
    if (instance == null ) return null;

    Map<BaseClass , Map<String , Method> > ret =  new HashMap<BaseClass , Map<String , Method> >  ();
    for (BaseClass bc : instance.getEntities())
    {
      if(!requested.containsKey(bc.getClass())) continue;
      Map<String , Method>  requestedPropMeth = requested.get(bc.getClass());
      Map<String , Method> faulted = new HashMap<String , Method>();
      ret.put(bc, faulted);
      if ( requestedPropMeth == null) continue;
    
      for (Map.Entry<String,Method> prop_mthd: requestedPropMeth.entrySet()) 
      {
        // derive getter
        Method getter =bc.getGetter(prop_mthd.getValue());
        try{
           Object o = getter.invoke(bc, null);
           if (null == o ){
             logger.fine(" requested property is not set! "+bc.toString()+getter.getName());
             faulted.put(prop_mthd.getKey(),getter);
          }
        }catch(Exception e )
        {
          logger.severe(" Failed to invoke "+bc.toString()+(getter != null ? getter : prop_mthd.getValue()).getName()+e.getMessage());
          e.printStackTrace();
          faulted.put(prop_mthd.getKey(),getter);
        }
     }

    }
    return ret;
  }
  
  
  /** Returns List of Methods associated with entity that FAILED
   * to return meaningful association
   *
   * @param instance - instance under validation
   * @param requested matrix = Method , List<BaseClass> of executable
   *        association Methods to run against instance:
   *        Method returns either single BaseClass or List<BaseClass>
   * @return Matrix of the Methods that failed
   */
  public static Map<BaseClass, Map<Method,List<BaseClass>>>
     validateRequestedAssociations(SystemInstance instance,
                                   Map<Class,
                                       Map<Method, List<BaseClass>>> requested) 
  {
    if (instance == null ) return null;

    Map<BaseClass, Map<Method,List<BaseClass>>> ret = 
      new HashMap<BaseClass, Map<Method,List<BaseClass>>> ();
    
    for (BaseClass bc : instance.getEntities()) 
    {
      // Unlike the attribute and property checks, a class with a null or empty request map gets no
      // entry in the result at all.
      Map<Method,List<BaseClass>> assoc = requested.get(bc.getClass());
      if (assoc == null) continue;
      if (assoc.isEmpty()) continue; 
      Map<Method,List<BaseClass>> faulted = new HashMap<Method,List<BaseClass>>();
      ret.put(bc, faulted);
      for( Map.Entry<Method,List<BaseClass>> methassoc:assoc.entrySet()) 
      {
        Method getter = bc.getGetter(methassoc.getKey());
        List<BaseClass> peer = methassoc.getValue();
        Object assocObject = null;
        // If invoke throws, the exception is logged and assocObject stays null, so the association
        // is reported as unset rather than aborting the scan.
        if (getter != null)
         {
           try
          {
            assocObject = getter.invoke(bc,null);
          }
          catch (IllegalAccessException e)
          {
            logger.severe(e.getMessage());
          }
          catch (InvocationTargetException e)
          {
            logger.severe(e.getMessage());
          }
        }
        // An empty List counts the same as null. A non-empty list or any other non-null object
        // passes, so a getter returning an empty ArrayList is faulted and one returning a single
        // element is not.
        if (assocObject == null ||
            assocObject instanceof List && ((List)assocObject).isEmpty() ) 
        {
          if (getter == null) getter = methassoc.getKey();
          logger.fine(" Requested association "+getter.getName()+"("+ peer +
                      ") is not set on "+bc.toString());
          // Keyed by the resolved getter, or by the requested method where none resolves, with the
          // expected peer list from the request as the value.
          faulted.put(getter,peer);
        }
      }
    }
  return ret;
  }
  
      /** Checks that every requested association of the instance's
       * entities is set
       *
       * @param instance - instance under validation
       * @param requested matrix = Method , List<BaseClass> of executable
       *        association Methods to run against instance:
       *        Method returns either single BaseClass or List<BaseClass>
       * @throws RuntimeException if any requested association is not set
       */
      public static void
         validate(SystemInstance instance,
                                       Map<Class,
                                           Map<Method, List<BaseClass>>> requested) 
      {
        // Same traversal as validateRequestedAssociations, but every fault is collected before a
        // single throw. The message therefore lists all unset associations across all entities.
        if (instance == null ) return;

        boolean failed = false;
        Map<BaseClass, Map<Method,List<BaseClass>>> ret = 
          new HashMap<BaseClass, Map<Method,List<BaseClass>>> ();
        
        for (BaseClass bc : instance.getEntities()) 
        {
          Map<Method,List<BaseClass>> assoc = requested.get(bc.getClass());
          if (assoc == null) continue;
          if (assoc.isEmpty()) continue; 
          Map<Method,List<BaseClass>> faulted = new HashMap<Method,List<BaseClass>>();
          ret.put(bc, faulted);
          for( Map.Entry<Method,List<BaseClass>> methassoc:assoc.entrySet()) 
          {
            Method getter = bc.getGetter(methassoc.getKey());
            List<BaseClass> peer = methassoc.getValue();
            Object assocObject = null;
            if (getter != null)
             {
               try
              {
                assocObject = getter.invoke(bc,null);
              }
              catch (IllegalAccessException e)
              {
                logger.severe(e.getMessage());
              }
              catch (InvocationTargetException e)
              {
                logger.severe(e.getMessage());
              }
            }
            if (assocObject == null ||
                assocObject instanceof List && ((List)assocObject).isEmpty() ) 
            {
              if (getter == null) getter = methassoc.getKey();
              logger.fine(" Requested "+getter.getName()+"("+ peer +
                          ") is not set on "+bc.toString());
             failed= true;
              faulted.put(getter,peer);
            }
          }
        }
       
        // ret also holds entities whose fault maps are empty, so they appear in the message too.
        if (failed) 
           throw new RuntimeException("INVALID CONFIGURATION: "+ ret.toString() + "is not set ");
        }

}
