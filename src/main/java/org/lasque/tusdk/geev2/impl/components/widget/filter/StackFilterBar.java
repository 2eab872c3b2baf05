/*
 * Filter selection bar view that finds two child lists by id: a grouped filter list and a flat
 * filter list. It configures them from its own layout-id and width fields and routes clicks on the
 * flat list into filter selection. Each list is looked up, configured and reloaded the first time
 * its getter runs, and the result is cached in a field. Setters store a value and then push it to
 * a list that can be found, so calling a setter can itself trigger that first lookup and reload.
 */
package org.lasque.tusdk.geev2.impl.components.widget.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.lasque.tusdk.core.TuSdkContext;
import org.lasque.tusdk.core.view.recyclerview.TuSdkTableView;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItem;
import org.lasque.tusdk.modules.view.widget.filter.GroupFilterItemViewBase;

/**
 * 滤镜选择栏
 */
public class StackFilterBar extends StackFilterBarBase
{

    public StackFilterBar(Context context)
    {
        super(context);
    }

    public StackFilterBar(Context context,
            AttributeSet attrs)
    {
        super(context, attrs);
    }

    public StackFilterBar(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /** 界面布局ID */
    public static int getLayoutId()
    {
        // Resolves the bar's own layout resource by name through the SDK context rather than
        // through a generated R constant.
        return TuSdkContext
                .getLayoutResId("tusdk_geev2_impl_component_widget_filter_bar");
    }

    /** 滤镜Item布局 */
    public int filterTableCellLayoutId;
    /** 滤镜分组Item布局 */
    public int groupTableCellLayoutId;
    /** 分组滤镜列表 */
    public StackFilterGroupTableView stackFilterGroupTableView;
    /** 滤镜列表 */
    public StackFilterListTableView stackFilterListTableView;
    /** 滤镜宽度 */
    public int filterCellWidth;
    /** 滤镜分组宽度 */
    public int groupFilterCellWidth;

    /**
     * 获取滤镜布局ID
     */
    public int getFilterTableCellLayoutId()
    {
        // Zero means no layout was set, so the default item view layout is filled in lazily and
        // kept for later calls.
        if (filterTableCellLayoutId == 0)
            filterTableCellLayoutId = StackFilterItemView.getLayoutId();

        return filterTableCellLayoutId;
    }

    /**
     * @return the filterCellWidth
     */
    public int getFilterTableCellWidth()
    {
        return filterCellWidth;
    }

    /**
     * @return the groupFilterCellWidth
     */
    public int getGroupFilterCellWidth()
    {
        return groupFilterCellWidth;
    }

    /**
     * 滤镜分组布局
     */
    public int getGroupTableCellLayoutId()
    {
        // Same lazy default as the filter cell layout, using the group item view's layout when
        // none has been set.
        if (groupTableCellLayoutId == 0)
            groupTableCellLayoutId = StackFilterGroupView.getLayoutId();
        return groupTableCellLayoutId;
    }

    /**
     * 滤镜分组列表
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends StackFilterGroupTableView> T getStackFilterGroupTableView()
    {
        // Runs only while nothing is cached, so configuration and the reloadData call happen once
        // per successfully found view.
        if (stackFilterGroupTableView == null)
        {
            View view = getViewById("lsq_group_list_view");

            // A missing or wrongly typed view returns null without caching anything, so the next
            // call looks it up again.
            if (view == null || !(view instanceof StackFilterGroupTableView)) return null;
            stackFilterGroupTableView = (StackFilterGroupTableView) view;
            // 滤镜分组布局
            stackFilterGroupTableView.setGroupTableCellLayoutId(getGroupTableCellLayoutId());
            // 是否显示滤镜管理按钮
            stackFilterGroupTableView.setDisplaySelectionIcon(isEnableFilterConfig());
            // 分组Item宽度
            stackFilterGroupTableView.setGroupFilterCellWidth(getGroupFilterCellWidth());
            // 滤镜布局
            stackFilterGroupTableView.setFilterTableCellLayoutId(getFilterTableCellLayoutId());
            // 滤镜宽度
            stackFilterGroupTableView.setFilterCellWidth(getFilterTableCellWidth());
            // 设置组委托
            stackFilterGroupTableView.setGroupDelegate(this);
            // 加载数据
            stackFilterGroupTableView.reloadData();
        }
        // The unchecked cast lets callers receive a subclass type; it fails at the call site if T
        // does not match the stored view.
        return (T) stackFilterGroupTableView;
    }

    /**
     * 滤镜列表
     */
    @Override
    @SuppressWarnings("unchecked")
    public <T extends StackFilterListTableView> T getStackFilterListTableView()
    {
        // Lazy lookup for the flat list, following the same once-only and null-on-miss rules as
        // the group list.
        if (stackFilterListTableView == null)
        {
            View view = getViewById("lsq_filter_list_view");

            if (view == null || !(view instanceof StackFilterListTableView)) return null;
            // The flat list's cell width comes from the group cell width, falling back to 60 when
            // that is zero or negative. For example, 0 gives 60 and 80 gives 80.
            stackFilterListTableView = (StackFilterListTableView) view;
            // 滤镜布局
            stackFilterListTableView.setCellLayoutId(getFilterTableCellLayoutId());
            // 是否显示滤镜管理按钮
            stackFilterListTableView.setDisplaySelectionIcon(isEnableFilterConfig());
            // 滤镜宽度
            stackFilterListTableView
                    .setFilterCellWidth(getGroupFilterCellWidth() > 0 ? getGroupFilterCellWidth()
                            : 60);
            stackFilterListTableView.setLayoutManager(stackFilterListTableView
                    .getSdkLayoutManager());
            // 设置点击事件
            stackFilterListTableView.setItemClickDelegate(itemClickDelegate);
            // 加载数据
            stackFilterListTableView.reloadData();
        }
        return (T) stackFilterListTableView;
    }

    /**
     * 初始化视图
     */
    @Override
    public void loadView()
    {
        super.loadView();
        // Calls both getters right after the base view loads so each list is found, configured and
        // filled with data straight away.
        getStackFilterGroupTableView();
        getStackFilterListTableView();
    }

    /**
     * 滤镜选中，并同步列表选中位置
     */
    public void onFilterItemSeleced(GroupFilterItem item,
            GroupFilterItemViewBase itemView, int pos)
    {
        super.onFilterItemSeleced(item, itemView);
        // Moves the flat list's selection to the clicked position after the base selection has
        // run, keeping the highlight in step.
        getStackFilterListTableView().changeSelectedPosition(pos);
    }

    /**
     * 设置滤镜宽度
     * 
     * @param filterCellWidth
     */
    public void setFilterCellWidth(int filterCellWidth)
    {
        this.filterCellWidth = filterCellWidth;
        // The new width reaches the group list only; the flat list takes its width from the group
        // cell width.
        if (getStackFilterGroupTableView() != null) getStackFilterGroupTableView()
                .setFilterCellWidth(getFilterTableCellWidth());
    }

    /**
     * 设置滤镜布局
     *
     * @param filterTableCellLayoutId
     */
    @Override
    public void setFilterTableCellLayoutId(int filterTableCellLayoutId){
        // Zero is ignored, so the lazy default in getFilterTableCellLayoutId is kept.
        if(filterTableCellLayoutId==0)return;
        this.filterTableCellLayoutId=filterTableCellLayoutId;
        if (getStackFilterGroupTableView() != null) getStackFilterGroupTableView().setFilterTableCellLayoutId(filterTableCellLayoutId);
    }

    /**
     * 设置滤镜分组宽度
     * 
     * @param groupFilterCellWidth
     */
    @Override
    public void setGroupFilterCellWidth(int groupFilterCellWidth)
    {
        // Stores the width first so the getter calls below pass the new value on to both lists.
        this.groupFilterCellWidth = groupFilterCellWidth;
        if (getStackFilterGroupTableView() != null) getStackFilterGroupTableView()
                .setGroupFilterCellWidth(getGroupFilterCellWidth());
        // Unlike first-time setup, this passes the value through with no fallback to 60.
        if (getStackFilterListTableView() != null) getStackFilterListTableView()
                .setFilterCellWidth(getGroupFilterCellWidth());
    }

    /**
     * 设置滤镜分组布局ID
     *
     * @param groupTableCellLayoutId
     */
    @Override
    public void setGroupTableCellLayoutId(int groupTableCellLayoutId){
        // Zero is ignored, so the default group layout stays in effect.
        if(groupTableCellLayoutId==0)return;
        this.groupTableCellLayoutId=groupTableCellLayoutId;
        if (getStackFilterGroupTableView() != null) getStackFilterGroupTableView().setGroupTableCellLayoutId(groupTableCellLayoutId);
    }

    /** 滤镜选择事件 */
    public final TuSdkTableView.TuSdkTableViewItemClickDelegate<GroupFilterItem, StackFilterItemView> itemClickDelegate = new TuSdkTableView.TuSdkTableViewItemClickDelegate<GroupFilterItem, StackFilterItemView>()
    {
        @Override
        public void onTableViewItemClick(GroupFilterItem data,
                StackFilterItemView item, int positon)
        {
            // Sends the click's data, item view and position into onFilterItemSeleced, which
            // selects the filter and then syncs the list position.
            onFilterItemSeleced(data, item, positon);
        }
    };
}
