package model.db_crs;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;

/** A database system: its RAC or single-instance database, and its primary and secondary. */
public class DB extends BaseClass
{
  @XmlIDREF @XmlAttribute
  private RACDatabase rac;
  @XmlIDREF @XmlAttribute
  private SIDatabase si;
  @XmlIDREF @XmlAttribute
  private DB primary;
  @XmlIDREF @XmlAttribute
  private DB secondary;

  public RACDatabase getRAC() { return rac; }

  public SIDatabase getSI() { return si; }

  public DB getPrimary() { return primary; }

  public DB getSecondary() { return secondary; }
}
