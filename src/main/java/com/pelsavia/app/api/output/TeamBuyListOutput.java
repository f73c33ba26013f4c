package com.pelsavia.app.api.output;

/**
 * Is a PageOutput of GroupDataOutput with no members of its own; paging fields and behaviour all
 * come from PageOutput.
 */
public class TeamBuyListOutput extends PageOutput<GroupDataOutput> {
}
