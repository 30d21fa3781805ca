package oracle.opatch.system.bundle.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Java binding of a patch's bundle.xml: the root element bundle, its type attribute and the
 * optional automation, entities and fvalue children.
 */
@XmlRootElement(name = "bundle")
@XmlAccessorType(XmlAccessType.FIELD)
public class Bundle {

    protected Automation automation;
    protected Entities entities;
    protected Fvalue fvalue;
    @XmlAttribute(name = "type")
    protected String type;

    /**
     * The bundle patch type, such as GI_BUNDLE or EXA_BUNDLE.
     */
    public String getType() {
        return type;
    }

    /**
     * The entities element, or null where the file has none.
     */
    public Entities getEntities() {
        return entities;
    }

    public static class Automation {
    }

    public static class Fvalue {
    }

    @XmlAccessorType(XmlAccessType.FIELD)
    public static class Entities {

        protected List<Entity> entity;

        /**
         * The entity elements, in file order; never null.
         */
        public List<Entity> getEntity() {
            if (entity == null) {
                entity = new ArrayList<Entity>();
            }
            return entity;
        }

        @XmlAccessorType(XmlAccessType.FIELD)
        public static class Entity {

            protected List<Target> target;

            public static class Target {
            }
        }
    }
}
