// Stand-in for the host platform's kd.bos.list.LinkQueryPkIdCollection: primary keys a linked list shows.
package kd.bos.list;

import java.util.ArrayList;

public class LinkQueryPkIdCollection extends ArrayList<Object> {
    public void addLinkQueryPkId(Object pkId) { add(pkId); }
    public void addLinkQueryPkId(Object pkId, Object entryPkId) { add(pkId); }
}
