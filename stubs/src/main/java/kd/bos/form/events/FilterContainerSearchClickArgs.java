// Stand-in for the host platform's kd.bos.form.events.FilterContainerSearchClickArgs: a list's filter panel searched.
package kd.bos.form.events;

import kd.bos.form.control.events.SearchClickEvent;

public class FilterContainerSearchClickArgs {
    private final SearchClickEvent searchClickEvent;
    public FilterContainerSearchClickArgs(SearchClickEvent evt) { this.searchClickEvent = evt; }
    public SearchClickEvent getSearchClickEvent() { return searchClickEvent; }
}
