/*
 * Implements a horizontal filter picker that runs in one of two modes chosen in loadFilters: with
 * no filter names it shows a group table (history, normal-filter, filter-group and online entries,
 * where a tapped group expands into its filters), otherwise a flat list of the named filters.
 * Subclasses supply the two table views; setAction wires the shared FiltersTempTask into them and
 * also keys the saved preferences, so it belongs before loadFilters. Every tap goes first to the
 * delegate, which can veto further handling. The chosen filter code and a most-recent-first
 * history are kept in shared preferences per action. When registered as a package delegate, the
 * bar rebuilds the group list as groups are downloaded or removed.
 */
package org.lasque.tusdk.geev2.impl.components.widget.filter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.activity.TuSdkFragment;
import org.lasque.tusdk.core.network.TuSdkDownloadItem;
import org.lasque.tusdk.core.seles.tusdk.FilterGroup;
import org.lasque.tusdk.core.seles.tusdk.FilterLocalPackage;
import org.lasque.tusdk.core.seles.tusdk.FilterOption;
import org.lasque.tusdk.core.task.FiltersTempTask;
import org.lasque.tusdk.core.type.DownloadTaskStatus;
import org.lasque.tusdk.core.utils.ReflectUtils;
import org.lasque.tusdk.core.utils.StringHelper;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.view.TuSdkRelativeLayout;
import org.lasque.tusdk.core.view.recyclerview.TuSdkTableView;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;
import org.lasque.tusdk.modules.components.filter.TuFilterOnlineFragmentInterface;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterBarInterface;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterGroupViewBase;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItemViewBase;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItemViewInterface;

/**
 * Abstract bar base that also serves as delegate for the local filter package, its group views and
 * the online filter fragment, so all callbacks land on this one instance.
 */
public abstract class StackFilterBarBase extends TuSdkRelativeLayout implements FilterLocalPackage.FilterLocalPackageDelegate, StackFilterGroupView.StackFilterGroupViewDelegate,
        TuFilterOnlineFragmentInterface.TuFilterOnlineFragmentDelegate, GroupFilterBarInterface {
    /**
     * Consulted on every selection; when null, selections proceed as if approved.
     */
    public GroupFilterBarInterface.GroupFilterBarDelegate delegate;
    public TuSdkHelperComponent helperComponent;
    public FiltersTempTask filtersTask;
    /**
     * A non-empty list switches loadFilters to the flat filter list instead of the group table.
     */
    public List<String> filterNames;
    public boolean saveLastFilter;
    public GroupFilterItemViewInterface.GroupFilterAction action;
    public Class<?> onlineFragmentClass;
    /**
     * Preselected filter from loadFilters(FilterOption); showGroupFilters consumes it once and
     * then sets it to null.
     */
    public FilterOption selectedOption;
    public boolean hasSelectedOption;
    public boolean enableHistory;
    /**
     * Filter codes, newest first, loaded lazily from preferences by loadHistory and capped at
     * maxHistorySize.
     */
    public List<String> history;
    public boolean autoSelectGroupDefaultFilter;
    public final int maxHistorySize = 20;
    /**
     * Records which table loadFilters made active; item taps and package status callbacks use it
     * to pick their table or to ignore events.
     */
    public boolean groupTableShown;
    public boolean filtersLoaded;
    public boolean enableOnlineFilter;

    public static final int DEFAULT_POSITION = 0;

    /**
     * When true, an item of type TypeFilter is added; tapping it clears selectedOption and the
     * saved filter.
     */
    public boolean enableNormalFilter = true;
    public boolean enableFilterConfig;

    public StackFilterBarBase(Context context)
    {
        super(context);
    }


    public StackFilterBarBase(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    public StackFilterBarBase(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }


    @Override
    public void initView()
    {
        super.initView();
        // Created here because most later methods dereference filtersTask, so initView has to run
        // before setters such as setAction or setFilterGroup.
        this.filtersTask = new FiltersTempTask();
    }

    /**
     * Either view may be null; some callers check for that, while others such as showGroupFilters
     * assume the group view exists.
     */
    public abstract <T extends StackFilterGroupTableView> T getStackFilterGroupTableView();

    public abstract <T extends StackFilterListTableView> T getStackFilterListTableView();

    @Override
    public void setEnableFilterConfig(boolean enable)
    {
        this.enableFilterConfig = enable;
        // The flag goes to both tables so whichever one is shown reflects it.
        if(getStackFilterGroupTableView() != null) getStackFilterGroupTableView().setDisplaySelectionIcon(enable);
        if(getStackFilterListTableView() != null) getStackFilterListTableView().setDisplaySelectionIcon(enable);
    }

    public boolean isEnableFilterConfig()
    {
        return enableFilterConfig;
    }

    public final boolean isEnableOnlineFilter()
    {
        return enableOnlineFilter;
    }

    @Override
    public final void setEnableOnlineFilter(boolean enableOnlineFilter)
    {
        this.enableOnlineFilter = enableOnlineFilter;
    }

    /**
     * Returns the index of the first item whose filterGroup has the given id, skipping items with
     * no group, or -1 for a null list or no match; e.g. [History, Filter, Group 7] with id 7 gives
     * 2.
     */
    public final int indexOfGroup(List<GroupFilterItem> items, long groupId) {
        if (items == null) return -1;
        int i = -1;
        for (GroupFilterItem item : items) {
            i++;
            if (item.filterGroup != null && item.filterGroup.groupId == groupId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void loadFilters()
    {
        // Fills the history cache before any history item can be expanded.
        loadHistory();

        // Null or empty filterNames selects group mode.
        this.groupTableShown = this.filterNames == null || this.filterNames.isEmpty();
        if (this.groupTableShown)
        {
            StackFilterGroupTableView filterGroupTableView = getStackFilterGroupTableView();
            if (filterGroupTableView != null)
            {
                if(getStackFilterListTableView() != null) showView(getStackFilterListTableView(), false);
                // Starts at 0, so the first item is selected when nothing else matches.
                final int[] selectedPositionContainer = new int[1];
                List<GroupFilterItem> groupFilterItems = buildGroupItems();
                // A filter passed to loadFilters(FilterOption) wins; otherwise the saved filter is
                // used only when saveLastFilter is on.
                FilterOption lastFilter = this.hasSelectedOption ? this.selectedOption : this.saveLastFilter ? loadLastFilter() : null;
                int position = -1;
                for (GroupFilterItem item : groupFilterItems)
                {
                    position++;
                    // The TypeFilter row is the fallback selection, and a later group matching the
                    // last filter overrides it; e.g. [History, Filter, Group 3, Group 5] with a
                    // last filter in group 5 selects 3 and scrolls to 1.
                    if(item.type == GroupFilterItem.GroupFilterItemType.TypeFilter)
                    {
                        selectedPositionContainer[0] = position;
                        continue;
                    }
                    if(lastFilter == null) continue;
                    if (item.filterGroup == null || item.type != GroupFilterItem.GroupFilterItemType.TypeGroup) continue;
                    if(item.filterGroup.groupId != lastFilter.groupId) continue;
                    selectedPositionContainer[0] = position;
                    this.selectedOption = lastFilter;
                    if (this.saveLastFilter)
                    {
                        notifyDelegate(lastFilter);
                    }
                    persistLastFilter(lastFilter);
                }
                filterGroupTableView.setModeList(groupFilterItems);
                filterGroupTableView.setSelectedPosition(selectedPositionContainer[0]);
                // Scrolls to two items before the selection so that some items stay visible to its
                // left.
                filterGroupTableView.scrollToPosition(selectedPositionContainer[0] - 2);
            }
            // Registers for download status changes; onDetachedFromWindow removes the
            // registration.
            FilterLocalPackage.shared().appenDelegate(this);
        }
        else
        {
            // Flat list mode: only the list table is shown, holding the named filters.
            showViewIn(getStackFilterGroupTableView(), false);
            if(getStackFilterListTableView() != null)
            {
                List<FilterOption> options = FilterLocalPackage.shared().getFilters(this.filterNames);
                if (options != null && !options.isEmpty())
                {
                    showViewIn(getStackFilterListTableView(), true);
                    List<GroupFilterItem> filterItems = new ArrayList<>();
                    // Always 0 here, so the first row is selected when the last filter is not
                    // found.
                    int position = filterItems.size();
                    // Unlike group mode, this calls loadLastFilter even when saving is off;
                    // loadLastFilter then returns option(null).
                    FilterOption lastFilter = this.hasSelectedOption ? this.selectedOption : loadLastFilter();
                    if (isEnableNormalFilter()) {
                        filterItems.add(GroupFilterItem.create(GroupFilterItem.GroupFilterItemType.TypeFilter));
                    }
                    for (FilterOption option : options)
                    {
                        // Filters flagged disableRuntime are left out of the camera action.
                        if(option.disableRuntime && getAction() == GroupFilterItemViewInterface.GroupFilterAction.ActionCamera) continue;
                        // Keeps only filters whose group supports scene type 1, the same type
                        // buildGroupItems requests.
                        if(!FilterLocalPackage.shared().getFilterGroup(option.groupId).canUseForAtionScenType(1)) continue;

                        // position is taken before the add, so it already counts the leading
                        // TypeFilter row; e.g. with that row enabled, a match on the third option
                        // gives 3.
                        if (lastFilter != null && option.id == lastFilter.id) {
                            position = filterItems.size();
                            if (this.saveLastFilter) notifyDelegate(option);
                            persistLastFilter(option);
                        };
                        filterItems.add(GroupFilterItem.createWithFilter(option));
                    }
                    // Starts thumbnail work for the filter names given to the task in
                    // setFilterGroup.
                    this.filtersTask.start();
                    getStackFilterListTableView().setModeList(filterItems);
                    getStackFilterListTableView().setSelectedPosition(position);
                    getStackFilterListTableView().scrollToPosition(position - 2);
                }
            }
        }

        this.filtersLoaded = true;
    }

    /**
     * Builds the group table model in a fixed order: history, normal filter, groups for scene type
     * 1, then online. It queues each group's default filter code for thumbnails and starts the
     * task before returning.
     */
    public final ArrayList<GroupFilterItem> buildGroupItems()
    {
        ArrayList<GroupFilterItem> items = new ArrayList<>();
        if(isEnableHistory()) items.add(GroupFilterItem.create(GroupFilterItem.GroupFilterItemType.TypeHistory));
        if(isEnableNormalFilter()) items.add(GroupFilterItem.create(GroupFilterItem.GroupFilterItemType.TypeFilter));
        List<FilterGroup> groups = FilterLocalPackage.shared().getGroupsByAtionScen(1);
        if(groups != null) {
            for (FilterGroup filterGroup : groups) {
                // Same camera exclusion as for single filters, applied to whole groups.
                if(filterGroup.disableRuntime && getAction() == GroupFilterItemViewInterface.GroupFilterAction.ActionCamera) continue;
                items.add(GroupFilterItem.createWithGroup(filterGroup));
                this.filtersTask.appendFilterCode(FilterLocalPackage.shared().getGroupDefaultFilterCode(filterGroup));
            }
        }
        this.filtersTask.start();

        if(isEnableOnlineFilter()) items.add(GroupFilterItem.create(GroupFilterItem.GroupFilterItemType.TypeOnline));
        return items;
    }

    public final void persistLastFilter(FilterOption filterOption)
    {
        // A null option stores a null code, which clears the saved filter.
        String filterCode = (filterOption != null) ? filterOption.code : null;
        if (!this.saveLastFilter) return;

        // One key per action, so each action keeps its own last filter; an unset action formats as
        // "null".
        String key = String.format("lsq_lastfilter_%s", this.action);
        TuSdkContext.sharedPreferences().saveSharedCache(key, filterCode);
    }

    public final FilterOption loadLastFilter()
    {
        // With saving off, no stored code is read, and the package resolves a null code.
        if (!this.saveLastFilter) return FilterLocalPackage.shared().option(null);

        String key = String.format("lsq_lastfilter_%s", this.action);
        String filterCode = TuSdkContext.sharedPreferences().loadSharedCache(key);

        return FilterLocalPackage.shared().option(filterCode);
    }

    /**
     * Returns null when history is disabled; otherwise it reads preferences once and then returns
     * the cached list.
     */
    public final List<String> loadHistory() {
        if (!this.enableHistory) return null;
        if (this.history != null) return this.history;

        String key = String.format("lsq_filter_history_%s", this.action);
        this.history = (List<String>) TuSdkContext.sharedPreferences().loadSharedCacheObject(key);

        if (this.history == null) {
            // Falls back to an empty list so later adds never meet null.
            this.history = new ArrayList<String>(this.maxHistorySize);
        }

        return this.history;
    }

    public boolean isEnableHistory() {
        return enableHistory;
    }

    public boolean isAutoSelectGroupDefaultFilter() {
        return autoSelectGroupDefaultFilter;
    }

    @Override
    public void setEnableHistory(boolean enableHistory) {
        this.enableHistory = enableHistory;
    }

    public boolean isEnableNormalFilter() {
        return enableNormalFilter;
    }

    @Override
    public void setEnableNormalFilter(boolean enableNormalFilter) {
        this.enableNormalFilter = enableNormalFilter;
    }

    /**
     * Flags every group item as acting; the next group tap then leaves remove mode instead of
     * selecting. Does nothing without a view or model.
     */
    public final void setRemoveMode(boolean isRemove) {
        TuSdkTableView gridView = this.getStackFilterGroupTableView();
        if (gridView == null || gridView.getModeList() == null) return;

        for (Object item : gridView.getModeList()) {
            ((GroupFilterItem) item).isInActingType = isRemove;
        }

        gridView.reloadData();
    }

    @Override
    public void exitRemoveState() {
        setRemoveMode(false);
    }

    public final void showGroupFilters(GroupFilterItem groupFilterItem, final int position)
    {
        // A tap on the already expanded position is ignored here; onGroupItemSeleced collapses it
        // before reaching this point.
        if (position == getStackFilterGroupTableView().getSelectedPosition()) return;

        List<FilterOption> options = null;
        long selectedFilterId = -1;
        // History expands to the stored codes; a group expands to its filters with its default
        // filter preselected. Other item types leave options null and return.
        if (groupFilterItem.type == GroupFilterItem.GroupFilterItemType.TypeHistory) {
            options = FilterLocalPackage.shared().getFilters(this.loadHistory());
        } else if (groupFilterItem.type == GroupFilterItem.GroupFilterItemType.TypeGroup) {
            options = FilterLocalPackage.shared().getGroupFilters(groupFilterItem.filterGroup);
            selectedFilterId = groupFilterItem.filterGroup.defaultFilterId;
        }
        if (options == null) return;

        List<GroupFilterItem> filterItems = new ArrayList<>();
        FilterOption filterContainer = null;
        // A pending preselection overrides the group default and is used only once.
        if (this.selectedOption != null)
        {
            selectedFilterId = this.selectedOption.id;
            this.selectedOption = null;
        }

        for (FilterOption option : options) {
            // Each shown filter's code is queued so its thumbnail renders.
            if(option.disableRuntime && getAction() == GroupFilterItemViewInterface.GroupFilterAction.ActionCamera) continue;
            if (option.id == selectedFilterId) {
                filterContainer = option;
            }
            filterItems.add(GroupFilterItem.createWithFilter(option));
            this.filtersTask.appendFilterCode(option.code);
        }
        this.filtersTask.start();

        // The delegate hears about the preselected filter only when saving or auto-selecting the
        // group default is on, but it is still persisted (persist itself checks saveLastFilter).
        if (filterContainer != null && (this.saveLastFilter || this.autoSelectGroupDefaultFilter)) {
            notifyDelegate(filterContainer);
        }

        if(filterContainer != null) persistLastFilter(filterContainer);


        getStackFilterGroupTableView().smoothShowFilterItems(position, filterItems);
    }

    /**
     * Returns true without a delegate; a false result from the delegate stops the caller's further
     * handling.
     */
    public boolean notifyDelegate(GroupFilterItem filterItem, GroupFilterItemViewBase itemView)
    {
        if (this.delegate == null) return true;
        return this.delegate.onGroupFilterSelected(this, itemView, filterItem);
    }

    /**
     * Wraps a bare option in a filter item with no view; null options are ignored.
     */
    public void notifyDelegate(FilterOption filterOption)
    {
        if(filterOption == null) return;
        GroupFilterItem filterItem = GroupFilterItem.createWithFilter(filterOption);
        notifyDelegate(filterItem, null);
    }

    @Override
    public void onDetachedFromWindow()
    {
        // Drops the activity helper, unregisters from the package and clears queued thumbnail
        // work.
        super.onDetachedFromWindow();
        this.helperComponent = null;
        FilterLocalPackage.shared().removeDelegate(this);
        this.filtersTask.resetQueues();
    }


    @Override
    public void onFilterItemSeleced(GroupFilterItem itemEntity, GroupFilterItemViewBase itemView)
    {
        // A delegate veto leaves scrolling, persistence and history untouched.
        if (!notifyDelegate(itemEntity, itemView)) return;

        // Centers a newly tapped item in whichever table is active.
        if(!itemView.isSelected())
        {
            TuSdkTableView tableView = this.groupTableShown ? getStackFilterGroupTableView() : getStackFilterListTableView();
            tableView.smoothScrollByCenter(itemView);
        }

        persistLastFilter(itemEntity.filterOption);

        FilterOption filterOption = itemEntity.filterOption;
        String filterCode = filterOption != null ? filterOption.code : null;

        // Moves the code to the front, e.g. [a, b, c] becomes [b, a, c] after tapping b; past 20
        // entries the oldest are cut off, and the list is saved.
        if (!StringHelper.isBlank(filterCode) && this.enableHistory) 
        {
            if (this.history == null) this.history = new ArrayList<String>(this.maxHistorySize);
            this.history.remove(filterCode);
            this.history.add(0, filterCode);
            if (this.history.size() > this.maxHistorySize) this.history = this.history.subList(0, this.maxHistorySize);
            String key = String.format("lsq_filter_history_%s", this.action);
            TuSdkContext.sharedPreferences().saveSharedCacheObject(key, this.history);
        }
    }


    @Override
    public void onGroupItemSeleced(GroupFilterItem itemEntity, GroupFilterItemViewBase itemView, int position)
    {
        // In remove mode a tap only exits that mode.
        if (itemEntity.isInActingType)
        {
            exitRemoveState();
            return;
        }

        // The delegate hears about the tap before the TypeFilter reset, so that reset runs even
        // when the delegate vetoes.
        boolean shouldContinue = notifyDelegate(itemEntity, itemView);

        if (itemEntity.type == GroupFilterItem.GroupFilterItemType.TypeFilter)
        {
            if(!itemView.isSelected()) getStackFilterGroupTableView().changeSelectedPosition(position);
            this.selectedOption = null;
            persistLastFilter(null);
        }

        if (!shouldContinue) return;

        switch (itemEntity.type)
        {
            case TypeOnline:
                // Needs both setActivity and setOnlineFragmentClazz beforehand; otherwise it logs
                // a warning and does nothing.
                if(this.helperComponent == null || this.onlineFragmentClass == null)
                {
                    TLog.w("You need set OnlineFragmentClazz: %s", getClass());
                    break;
                }
                // The class must be a Fragment that also implements the online fragment interface,
                // because it is created by reflection and then presented modally.
                if(TuFilterOnlineFragmentInterface.class.isAssignableFrom(this.onlineFragmentClass) && Fragment.class.isAssignableFrom(this.onlineFragmentClass))
                {
                    TuFilterOnlineFragmentInterface fragment = (TuFilterOnlineFragmentInterface) ReflectUtils.classInstance(this.onlineFragmentClass);
                    if(fragment == null) break;
                    fragment.setAction(getAction());
                    fragment.setDelegate(this);
                    this.helperComponent.presentModalNavigationActivity((Fragment)fragment);
                }else
                {
                    TLog.w("You set OnlineFragmentClazz(%s) is not allow TuFilterOnlineFragmentInterface(%s) or Fragment(%s) in %s", this.onlineFragmentClass, TuFilterOnlineFragmentInterface.class.isAssignableFrom(this.onlineFragmentClass), Fragment.class.isAssignableFrom(this.onlineFragmentClass), getClass());
                }
                break;
            case TypeFilter:
                break;
            case TypeHistory:
            case TypeGroup:
                StackFilterGroupView tmpGroupItemView = (StackFilterGroupView) itemView;
                // Tapping the group that is already expanded collapses its filters.
                if (getStackFilterGroupTableView().getSelectedPosition() == position)
                {
                    getStackFilterGroupTableView().smoothHidenFilterItems();
                }
                else
                {
                    if (tmpGroupItemView != null)
                    {
                        final int centerOffset = (TuSdkContext.getScreenSize().width - tmpGroupItemView.getWidth()) / 2;
                    }
                    
                    showGroupFilters(itemEntity, position);
                }

                break;
        }
    }


    @Override
    public void setActivity(Activity activity)
    {
        // A null activity keeps the previous helper.
        if (activity == null) return;
        this.helperComponent = new TuSdkHelperComponent(activity);
    }

    public boolean isLoadFilters()
    {
        return this.filtersLoaded;
    }


    @Override
    public void setSaveLastFilter(boolean saveLastFilter)
    {
        this.saveLastFilter = saveLastFilter;
    }


    @Override
    public void setDelegate(GroupFilterBarInterface.GroupFilterBarDelegate delegate)
    {
        this.delegate = delegate;
    }


    @Override
    public void setFilterGroup(List<String> filterNames)
    {
        // Also passes the names to the thumbnail task; a later loadFilters uses them to choose the
        // mode.
        this.filterNames = filterNames;
        this.filtersTask.setFilerNames(filterNames);
    }


    @Override
    public void setAction(GroupFilterItemViewInterface.GroupFilterAction action)
    {
        // Besides storing the action, which prefixes the preference keys, this hands the shared
        // thumbnail task to both tables.
        this.action = action;
        if(getStackFilterGroupTableView() != null)
        {
            getStackFilterGroupTableView().setAction(action);
            getStackFilterGroupTableView().setFilterTask(this.filtersTask);
        }

        if(getStackFilterListTableView() != null)
        {
            getStackFilterListTableView().setFilterTask(this.filtersTask);
            getStackFilterListTableView().setAction(action);
        }
    }


    @Override
    public void setAutoSelectGroupDefaultFilter(boolean autoSelectGroupDefaultFilter)
    {
        this.autoSelectGroupDefaultFilter = autoSelectGroupDefaultFilter;
    }


    @Override
    public void setOnlineFragmentClazz(Class<?> clazz)
    {
        this.onlineFragmentClass = clazz;
    }


    @Override
    public void loadFilters(FilterOption filterOption)
    {
        // Sets hasSelectedOption so loadFilters prefers this filter over the saved one; null falls
        // back to the saved filter.
        this.selectedOption = filterOption;
        this.hasSelectedOption = (this.selectedOption != null);
        loadFilters();
    }


    public GroupFilterItemViewInterface.GroupFilterAction getAction()
    {
        return this.action;
    }


    public GroupFilterBarInterface.GroupFilterBarDelegate getDelegate()
    {
        return this.delegate;
    }


    public boolean isSaveLastFilter()
    {
        return this.saveLastFilter;
    }


    public Class<?> getOnlineFragmentClazz()
    {
        return this.onlineFragmentClass;
    }

    @Override
    public void onFilterPackageStatusChanged(FilterLocalPackage filterPackage, TuSdkDownloadItem downloadItem, DownloadTaskStatus status)
    {
        // Only group mode reacts, since flat list mode never registers with the package.
        if (downloadItem == null || status == null || !this.groupTableShown) return;
        switch (status)
        {
            case StatusDowned:
                final StackFilterGroupTableView view = getStackFilterGroupTableView();
                if(view == null) return;
                // Rebuilds the whole model, then animates only the inserted row.
                final List<GroupFilterItem> newItems = buildGroupItems();
                int index = indexOfGroup(newItems, downloadItem.id);
                if (index < 0) { // 后台下载的图片组未在组列表展示
                    String keyByName = FilterLocalPackage.shared().getGroupNameKey(downloadItem.id);
                    TLog.w("This filter group [ %s ] could not be used in Camere component", keyByName);
                    return;
                }
                view.setModeList(newItems);
                view.getAdapter().notifyItemInserted(index);
                break;
            // The rebuilt items are all flagged acting, since removal is started from remove mode;
            // the removed index is looked up in the old model before it is replaced.
            case StatusRemoved:
                final StackFilterGroupTableView v = getStackFilterGroupTableView();
                if(v == null) return;
                final List<GroupFilterItem> newItemList = buildGroupItems();
                for (GroupFilterItem item : newItemList) {
                    item.isInActingType = true;
                }
                int i = indexOfGroup(v.getModeList(), downloadItem.id);
                int selectedPos = v.getSelectedPosition();
                v.setModeList(newItemList);
                if (i >= 0) v.getAdapter().notifyItemRemoved(i);
                // When nothing was selected or the removed group was selected, the selection falls
                // back to the TypeFilter row and the delegate and preferences are reset; otherwise
                // a selection after the removed row shifts left, e.g. 4 with removal at 2 becomes
                // 3.
                if (selectedPos == -1 || selectedPos == i) {
                    selectedPos = -1;
                    for (int k = 0; k < newItemList.size(); k++) {
                        if (newItemList.get(k).type == GroupFilterItem.GroupFilterItemType.TypeFilter) {
                            selectedPos = k;
                            break;
                        };
                    }
                    this.selectedOption = null;
                    notifyDelegate(GroupFilterItem.create(GroupFilterItem.GroupFilterItemType.TypeFilter), null);
                    persistLastFilter(null);
                } else if (i >= 0 && selectedPos > i) {
                    selectedPos -= 1;
                }
                // With no TypeFilter row enabled, the fallback stays -1 and no position is set.
                if (selectedPos > -1) {
                    v.setSelectedPosition(selectedPos, false);
                }
                break;
            default:
                break;
        }
    }


    @Override
    public void onGroupFilterGroupViewRemove(GroupFilterGroupViewBase itemView)
    {
        // Removal by group id is only requested when the view carries a group.
        if (itemView != null 
                && itemView.getModel() != null 
                && ((GroupFilterItem) itemView.getModel()).filterGroup != null)
        {
            FilterLocalPackage.shared().removeDownloadWithIdt(((GroupFilterItem) itemView.getModel()).filterGroup.groupId);
        }
    }


    @Override
    public void onGroupFilterGroupViewLongClick(GroupFilterGroupViewBase itemView)
    {
        // A long press collapses any expanded filters and flags every item for removal.
        getStackFilterGroupTableView().hidenFilterItems();
        setRemoveMode(true);
    }

    @Override
    public void onTuFilterOnlineFragmentSelected(TuFilterOnlineFragmentInterface fragment, final long filterId)
    {
        // Only TuSdkFragment instances are dismissed here.
        if(fragment != null && fragment instanceof TuSdkFragment)
        {
            ((TuSdkFragment)fragment).dismissActivityWithAnim();
        }

        // Runs 10 ms later on the view's handler; the id is looked up as a group id and that group
        // expands if it is present.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {

                int selectedPosition = StackFilterBarBase.DEFAULT_POSITION;

                if (filterId <= 0) {
                    return;
                }

                if (StackFilterBarBase.this.getStackFilterGroupTableView() == null) {
                    return;
                }

                List<GroupFilterItem> items = StackFilterBarBase.this.getStackFilterGroupTableView().getModeList();
                if (items == null || items.isEmpty()) {
                    return;
                }

                int index = StackFilterBarBase.this.indexOfGroup(items, filterId);
                if (index != -1) {
                    GroupFilterItem item = items.get(index);
                    StackFilterBarBase.this.showGroupFilters(item, index);
                }
            }
        }, 10);
    }

    @Override
    public boolean isRenderFilterThumb() {
        // Thumbnail settings and the source image live in the shared task that both tables use.
        return this.filtersTask.isRenderFilterThumb();
    }

    @Override
    public void setRenderFilterThumb(boolean useThumb) {
        this.filtersTask.setRenderFilterThumb(useThumb);
    }

    @Override
    public void setThumbImage(Bitmap image) {
        this.filtersTask.setInputImage(image);
    }
}
