/*
 * Logs a textual dump of a loaded system model at FINEST level: CRS clusters, their hosts and the
 * software each host runs, HAS, ASM, RAC and single-instance databases, and Oracle homes. print
 * picks a printer from the entity's runtime type. A CRSCluster is walked twice: printCRSUp goes
 * node-first, and printCRSDown goes through the cluster's own HAS, ASM and database lists. The
 * static flag printAttributes makes printCRSUp and printCRSDown also log attribute maps. main
 * loads two config files through SystemInstance.readFile and prints the CRS clusters in each.
 */
package oracle.osysmodel.driver.emrepo.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import model.BaseClass;
import model.SystemInstance;
import model.common.BaseSWComponent;
import model.common.Host;
import model.common.OracleHome;
import model.db_crs.ACFS;
import model.db_crs.ASMCluster;
import model.db_crs.ASMInstance;
import model.db_crs.CRSCluster;
import model.db_crs.DB;
import model.db_crs.DBInstance;
import model.db_crs.HAS;
import model.db_crs.OracleListener;
import model.db_crs.RACDBInstance;
import model.db_crs.RACDatabase;
import model.db_crs.SIDatabase;

public class CRSutil
{

  /**
   * Every printer writes only through this logger at FINEST, so nothing appears unless the
   * logger's level and handlers let FINEST records through.
   */
  private static Logger logger = Logger.getLogger(CRSutil.class.getName());
  
  /**
   * Global toggle read on every call by printCRSUp and printCRSDown; when true they also log
   * getAttributes() of the cluster, hosts, components, HAS, ASM cluster and instances.
   */
  public static boolean printAttributes = false;
  
  public static void print(List<BaseClass> entities)
  {
    for (BaseClass entity : entities) 
      print(entity);
  }
 
  /**
   * The instanceof chain stops at the first match, so DB is tested before the other model types,
   * and any type matching none falls back to its toString.
   */
  public static void print(BaseClass entity)
  {
    logger.finest(" ****************** ");
    if (entity instanceof DB)
      printDB((DB)entity);
    else if (entity instanceof OracleHome) {
      logger.finest(entity.toString()); 
      logger.finest(((OracleHome)entity).getOracleBaseLocation());
    } else if (entity instanceof CRSCluster) {
      // A cluster is printed in both views, node-first and then from the cluster's own lists, so
      // the same components usually appear twice.
      printCRSUp((CRSCluster)entity);
      printCRSDown((CRSCluster)entity);
    } else if (entity instanceof ASMCluster) { 
      logger.finest(entity.toString());
      List<ASMInstance> instances = ((ASMCluster)entity).getASMinstances();
      if ( instances == null) return;
      for(ASMInstance inst : instances) logger.finest(inst.toString());
    } else if (entity instanceof RACDatabase) { 
      logger.finest(entity.toString());
      List<RACDBInstance> instances = ((RACDatabase)entity).getDbInstances();
      if ( instances == null) return;
      for(RACDBInstance inst : instances){
         logger.finest(inst.toString());
         logger.finest("HAS is managing this RAC instance is "+inst.getCRS());
      }
    } else 
       logger.finest(entity.toString());
 }
 /**
  * Prints every CRSCluster among the entities; crs keeps only the last one found and mainly serves
  * as a flag for the failure message.
  */
 public static void printCRS(SystemInstance si)
 {
   logger.finest(" ****************** ");
   CRSCluster crs = null;
   for (BaseClass entity : si.getEntities()){
     if (entity instanceof CRSCluster){
       crs = (CRSCluster)entity;
       print(entity);
     }
   }
   if (crs == null)
      logger.finest(" Failed to find CRS !!!!!");
   logger.finest(" ****************** ");
 }
 
 public static void printCRSUp(CRSCluster crs)
 {
   logger.finest(" ****************** ");
   // The separator is logged before the null check, so a null cluster still produces one separator
   // and no closing one.
   if(  crs == null ) return;
   List<Host> nodes = crs.getNodes();
   // A null and an empty node list are treated alike: the header says so, and the method returns
   // before the host loop and the closing separator.
   boolean noNodes = ( nodes == null || nodes.size() == 0 );
   logger.finest( "\n CRS "+ crs.toString() +"  " + crs.getHWtype()+" cluster name="+crs.getClusterName()+ (noNodes ? " There is no nodes!" : " has "+nodes.size() +" nodes."));
   
   if (  printAttributes ) 
     logger.finest( " CRS attributes:" +  crs.getAttributes().toString());

   if( noNodes) return;
   
   for (Host node : nodes) {
    List<BaseSWComponent> entities = node.getSWComponents();
    logger.finest( "    The "+ node.toString()+" host name="+node.getHostName()+" dbmMember="+ node.getDbmMember());
    
    if(  printAttributes )
       logger.finest( "      attributes:" +  node.getAttributes().toString());
      
    logger.finest( "     is hosting " + (entities == null || entities.isEmpty() ? " nothing!" : ":"));
    // A null component list skips to the next host, while an empty list falls through to a loop
    // that does nothing.
    if (  entities == null ) continue;
    for (BaseSWComponent entity : entities) {
      // The home is cast to OracleHome, so each component's getRuns_from must be an OracleHome or
      // null; null gives the "not set" text.
      OracleHome oh = (OracleHome)entity.getRuns_from();
      logger.finest( "      "+ entity.toString()+ " platform ="+ entity.getPlatform() + (oh == null ? "\n        OracleHome assoc is not set!" : "\n             "+ oh.toString()+ " owner="+ oh.getOwner()+" homeName="+oh.getHomeName()+" centralInvPnt="+oh.getCentralInvPtr()+" inventoryLocation="+oh.getInventoryLocation() ));
      if(  printAttributes )
            logger.finest( "        attributes:" +  entity.getAttributes().toString());
      if ( entity instanceof HAS) {
            HAS has = (HAS)entity;
            logger.finest( "                    node name="+has.getNodeName());
            // Flags a HAS whose cluster GUID does not match that of the cluster being printed.
            if (  has.getCluster() != null && has.getCluster().getGUID() != crs.getGUID())  
               logger.finest( "         HAS belongs to a different CRS "+has.getCluster().getGUID());
            if (  has.getInstanceASM() != null  && has.getInstanceASM().size() != 0)
            {
              logger.finest( "      "+has.getInstanceASM().toString());
              // Only the first ASM instance is used to reach the ASM cluster that is logged.
              ASMCluster asmcfg = has.getInstanceASM().get(0).getASMcluster();
              if( asmcfg != null)
                 logger.finest( "         "+asmcfg.toString());                              
            }
            if (  has.getListeners() != null  && has.getListeners().size() != 0) logger.finest( has.getListeners().toString());
            if (  has.getDBInstance()!= null && has.getDBInstance().size()!=0) {
              logger.finest( "        manages "+has.getDBInstance().toString());
              // Only the first managed DB instance is tested; if it is a RACDBInstance, its RAC
              // database is logged.
              if (has.getDBInstance().get(0) instanceof RACDBInstance) {
                RACDatabase rac = ((RACDBInstance)has.getDBInstance().get(0)).getDbRAC();
                if (rac != null)
                logger.finest( "            "+rac.toString());                               
              }
            }
            
      }
      // These checks are separate ifs rather than else-if, so a component matching several types
      // gets every matching block.
      if (entity instanceof RACDBInstance) {
        RACDatabase rac = ((RACDBInstance)entity).getDbRAC();
        logger.finest( "                    instance name="+((RACDBInstance)entity).getInstanceName());
        logger.finest( "                    is managed by HAS "+ ((RACDBInstance)entity).getCRS());
        if (rac != null)
            logger.finest( "             "+rac.toString());
        else
            logger.finest( "            RACInstance to RAC is not set ");
        
      }
      if (entity instanceof ASMInstance) {
        ASMCluster asm = ((ASMInstance)entity).getASMcluster();
        if (asm != null)
          logger.finest( "             "+asm.toString());
        else
          logger.finest( "            ASMInstance to ASM is not set ");
        
      }
      if (entity instanceof OracleListener) {
          // For a listener, getDbInstances returns a single DBInstance, which is logged as one
          // object.
          DBInstance instances = ((OracleListener)entity).getDbInstances();
          if ( instances != null)
            logger.finest( "         "+instances.toString());
      }
      if (entity instanceof SIDatabase) {
         logger.finest( "                    instance name="+((SIDatabase)entity).getInstanceName());
      }
     
    }
  }
  logger.finest(" ****************** ");
 }
 
 public static void printCRSDown(CRSCluster crs)
 {
   logger.finest(" ****************** ");
   if(  crs == null ) return;

   
   // Whether the cluster has HAS entries decides between the "no active nodes" line and the node
   // listing; nodes come from getNodes, and active nodes from the HAS list.
   if ( crs.getHAS() == null || crs.getHAS().size() == 0) {
     logger.finest( "#CRS "+ crs.toString() + "\n does NOT have any active nodes:");

   } else{
     logger.finest( "CRS "+ crs.toString() + "  " + crs.getHWtype()
     +"\n consists of the following nodes:");
     // Unlike printCRSUp, this loop does not check getNodes for null, so it relies on a cluster
     // with HAS entries also having a node list.
     for (Host node : crs.getNodes()) {
       logger.finest( "       "+ node.toString()); 
       if (  printAttributes )
          logger.finest( "       attributes:" +  node.getAttributes().toString());
      }
     logger.finest( " active nodes:");
     for (HAS has : crs.getHAS()) {
       logger.finest( "       "+ has.toString()); 
       if (  printAttributes )
          logger.finest( "       attributes:" +  has.getAttributes().toString());
       logger.finest( "            home="+has.getRuns_from()+" host="+has.getHost());
       if (has.getDBInstance() != null) {
         for (DBInstance db : has.getDBInstance())
             logger.finest( "        "+ db.toString());  
       }
       if (has.getListeners() != null) {
         for (OracleListener listener : has.getListeners())
        	 logger.finest( "        "+ listener.toString());  
       }
       if (has.getInstanceASM() != null) {
         for (ASMInstance asm : has.getInstanceASM())
            logger.finest( "        "+ asm.toString());  
       }
       if (has.getACFS() != null) {
         for (ACFS acfs : has.getACFS())
           logger.finest( "        "+ acfs.toString());  
       }
      }
    }

    // The ASM, RAC and SI sections run whatever the HAS branch above printed.
    ASMCluster asm = crs.getASMCluster();
   if( asm == null) { 
      logger.finest( "CRS "+ crs.getName() + " does NOT have any ASM cluster !!!"); 
   } else{
      logger.finest( " manages ASM cluster \n       "+ asm.toString()+"\n wich consists of the following ASM instances:");
      if (  printAttributes )
          logger.finest( "       attributes:" +  asm.getAttributes().toString());
      // The instance list of a non-null ASM cluster is iterated directly, so it must not be null
      // here.
      for(ASMInstance instance : asm.getASMinstances()){
        logger.finest( "            "+ instance.toString());
  	    logger.finest( "               home="+instance.getRuns_from()+" host="+instance.getHost());
  	    if (  printAttributes )
         logger.finest( "               attributes:" + instance.getAttributes().toString());
      }
    }
    List<RACDatabase> racdb_s = crs.getDbRAC();
   // A null and an empty RAC list both give the "does NOT have any RAC DB" line.
   if( racdb_s == null || racdb_s.isEmpty()) { 
      logger.finest( "CRS "+ crs.getName() + " does NOT have any RAC DB "); 
   } else{
      for (RACDatabase rac : racdb_s) {
		logger.finest( "  manages RAC database \n       "+ rac.toString()+"\n       wich consists of the following RAC instances:");
	    for(RACDBInstance instance : rac.getDbInstances()){
	      logger.finest( "          "+ instance.toString());
	      logger.finest( "             home="+instance.getRuns_from()+" host="+instance.getHost());
	      if (  printAttributes )
	         logger.finest( "           attributes:" + instance.getAttributes().toString());
	      }       
    
      }
    }
    List<SIDatabase> sidb_s = crs.getDbSI();
   if( sidb_s == null || sidb_s.isEmpty()) { 
      logger.finest( "\nCRS "+ crs.getName() + " does NOT have any SI DB "); 
   } else{
      for (SIDatabase si : sidb_s) {
		logger.finest( "  manages SI database \n       "+ si.toString());
		logger.finest( "         home="+si.getRuns_from()+" host="+si.getHost());
	    }       
    
    }
   logger.finest(" ****************** ");
  }   
 
 /**
  * A null and an empty list both give the single "no Oracle Homes" line.
  */
 public static void printOH(List<OracleHome> entities)
 {
    if(  entities == null || entities.isEmpty() ) 
       logger.finest( "      There is no Oracle Homes ");
    else{
    for (OracleHome ora : entities) 
       logger.finest( "     "+ ora.toString()+ " type="+ora.getHomeType()+ " inventoryLocation="+ora.getInventoryLocation()+
      "\n                           centralInvPtr="+ ora.getCentralInvPtr()+" OracleBaseLocation="+ ora.getOracleBaseLocation());
    }
 }
 
 public static void printDB(DB db)
 {
   RACDatabase theRac = db.getRAC();
   SIDatabase theSI = db.getSI();
   // Each part is replaced by placeholder text when absent, so a DB with neither RAC nor SI logs "
   // no RAC " and " no SIDB".
   logger.finest( "\nDB system "+ db.toString()+"\n contains:\n "+( null == theRac ? " no RAC " : theRac.toString())+
              "\n" + (null == theSI ? " no SIDB" :theSI.toString() ));
   logger.finest( "Primary is " + db.getPrimary() + (null == db.getPrimary() ? "" :db.getPrimary().toString() ) +
              "\nSecondary is " + (null == db.getSecondary() ? "" :db.getSecondary().toString()));
   
   // With no RAC, or a RAC whose instance list is null, only the summary lines above are logged.
   if ( null == theRac) return;
   if(  theRac.getDbInstances() == null ) return;
   logger.finest(theRac.toString()+"RAC instances:");
   for(RACDBInstance db_inst: theRac.getDbInstances()) {
    logger.finest(db_inst.toString());
  }
 }
 

 
 public static void main(String[] args) {
   List<String > config = new ArrayList<String>();
   config.add("exadataConfig.xml");
   config.add("nshexdak4db05-em-config.xml");
    
   // File names are resolved against the working directory. A failure on any file prints its stack
   // trace and is rethrown wrapped, which ends the loop: if the first file fails to load, the
   // second is never read.
   for (String configFile : config) { 
     try
     {
       SystemInstance theGoodSI = SystemInstance.readFile(
        new File (configFile));
       printCRS(theGoodSI);

     } catch (Exception e) {
       e.printStackTrace();
       throw new RuntimeException(e);
     }
    }
 }
}
