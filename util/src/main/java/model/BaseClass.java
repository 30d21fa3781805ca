package model;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlID;

/**
 * Base of every entity of the system model. Fields bind to the file that SystemInstance.readFile
 * reads, and every subclass inherits that: the guid is the XML ID that links between entities
 * name, so one object stands for one entity.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class BaseClass
{
  @XmlID @XmlAttribute
  private String guid;
  @XmlAttribute
  private String name;
  private HashMap<String, String> attributes = new HashMap<String, String>();

  /** Name to value; empty where the file sets none. */
  public Map<String, String> getAttributes() { return attributes; }

  public String getName() { return name; }

  public String getGUID() { return guid; }

  /**
   * The public no-argument getter, on this entity's own class, of the property that the method
   * names: getX and setX(..) both give getX(). Null where there is none.
   */
  public Method getGetter(Method method)
  {
    String methodName = method.getName();
    if (!methodName.startsWith("get") && !methodName.startsWith("set")) return null;
    try {
      return getClass().getMethod("get" + methodName.substring(3));
    } catch (NoSuchMethodException e) {
      return null;
    }
  }

  public String toString()
  {
    return getClass().getSimpleName() + "[name=" + name + ", guid=" + guid + "]";
  }
}
