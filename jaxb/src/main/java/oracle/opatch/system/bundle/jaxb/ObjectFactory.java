package oracle.opatch.system.bundle.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * oracle.opatch.system.bundle.jaxb package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package: oracle.opatch.system.bundle.jaxb
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create a new Bundle.Automation object.
     * 
     */
    public Bundle.Automation createBundleAutomation() {
        // Each factory method builds a new instance on every call, so objects returned here are
        // never shared between callers.
        return new Bundle.Automation();
    }

    /**
     * Create a new Entity.Target object.
     * 
     */
    public Bundle.Entities.Entity.Target createBundleEntitiesEntityTarget() {
        // Target is nested three levels deep in Bundle, and the method name spells out that path
        // in order: Bundle, Entities, Entity, Target.
        return new Bundle.Entities.Entity.Target();
    }

    /**
     * Create a new Entities.Entity object.
     * 
     */
    public Bundle.Entities.Entity createBundleEntitiesEntity() {
        return new Bundle.Entities.Entity();
    }

    /**
     * Create a new Bundle.Fvalue object.
     * 
     */
    public Bundle.Fvalue createBundleFvalue() {
        return new Bundle.Fvalue();
    }

    /**
     * Create a new Bundle.Entities object.
     * 
     */
    public Bundle.Entities createBundleEntities() {
        return new Bundle.Entities();
    }

    /**
     * Create a new Bundle object.
     * 
     */
    public Bundle createBundle() {
        // JAXB reads this registry when binding the package.
        return new Bundle();
    }

}
