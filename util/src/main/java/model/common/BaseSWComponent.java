package model.common;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlIDREF;

import model.BaseClass;

/** A software component that runs from an OracleHome on a Host. */
public class BaseSWComponent extends BaseClass
{
  @XmlIDREF @XmlAttribute
  private BaseClass runsFrom;
  @XmlAttribute
  private String platform;
  @XmlIDREF @XmlAttribute
  private Host host;

  /** The OracleHome this component runs from. */
  public BaseClass getRuns_from() { return runsFrom; }

  public String getPlatform() { return platform; }

  public Host getHost() { return host; }
}
