/*
 * Base of database instances such as RACDBInstance; it adds no fields.
 */
package model.db_crs;

import model.common.BaseSWComponent;

public class DBInstance extends BaseSWComponent
{
}
