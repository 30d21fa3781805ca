/*
 * An ACFS software component that adds nothing to BaseSWComponent's fields.
 */
package model.db_crs;

import model.common.BaseSWComponent;

public class ACFS extends BaseSWComponent
{
}
