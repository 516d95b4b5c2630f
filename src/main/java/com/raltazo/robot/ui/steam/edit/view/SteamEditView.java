/*
 * Lays out a three-row timeline grid of placeholder cells below a drawn header of time labels, and
 * lets blocks be dropped into, widened across and dragged out of those cells. Row 0 holds actions,
 * row 1 faces and row 2 sounds, with one column per time step. Every cell is a child view whose
 * CellHolder tag carries its state. A block lives in its first cell, which is widened to its
 * duration in columns, while the cells it covers are set GONE. onMeasure builds the cells once and
 * onLayout places them by index; applySteamBean and generateTemplateJson convert between the grid
 * and directive beans, using the column index as the delay.
 */
package com.raltazo.robot.ui.steam.edit.view;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.alpha.intell.auldeybot.R;

import com.raltazo.intell.commonlib.utils.BitmapUtil;
import com.raltazo.intell.commonlib.utils.ContextUtil;
import com.raltazo.intell.commonlib.utils.DensityUtil;
import com.raltazo.intell.commonlib.utils.JsonUtil;
import com.raltazo.intell.commonlib.utils.LogUtil;
import com.raltazo.intell.commonlib.utils.StringUtil;
import com.raltazo.robot.bzcomponent.entity.SteamCreate;
import com.raltazo.robot.bzcomponent.entity.SteamList;
import com.raltazo.robot.entity.SteamRaw;
import com.raltazo.robot.ui.steam.edit.SteamRepository;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SteamEditView extends FrameLayout {


    private static final String TAG = "SteamEditView";
    public static final int CATEGORY_ACTION = 1001;
    public static final int CATEGORY_FACE = 1002;
    public static final int CATEGORY_SOUND = 1003;
    /**
     * Fixed at three rows, one per category; addPlachHolderView assigns categories row by row in
     * the order action, face, sound.
     */
    private int mRowNum = 3;
    /**
     * Column width and header height are converted from dp with the application context when the
     * view is constructed, before any layout pass.
     */
    private int mColumnWidth = DensityUtil.dip2px(ContextUtil.getContext(), 89);
    private int mFixHeadHeight = DensityUtil.dip2px(ContextUtil.getContext(), 20);
    private int mTableHeight;
    /**
     * Passed to each cell's DragViewListener at the moment addPlachHolderView creates the cells.
     */
    public DragViewListener.DragCallback dragCallBack;
    private int mTableWidth;
    private int mRowHeight;
    private int mScaleWidth = mColumnWidth / 2;
    private int mScaleHeight = mFixHeadHeight / 3;
    private Context mContext;
    /**
     * The left header column that holds the music icon is mColumnWidth - mMenuDimen wide, so every
     * cell starts that far in from the view's left edge.
     */
    private int mMenuDimen = DensityUtil.dip2px(ContextUtil.getContext(), 16);
    private SteamRaw mMusicRaw;
    /**
     * Insets applied on each side of a widened block in onLayout, so neighbouring blocks keep a
     * gap; single cells are laid out without them.
     */
    private int mCellLeftMargin = DensityUtil.dip2px(ContextUtil.getContext(), 2);
    private int mCellTopMargin = DensityUtil.dip2px(ContextUtil.getContext(), 4);


    public TreeMap<Integer, View> treeMap = new TreeMap<>();
    private int lineColor;
    /**
     * Requested column count: onMeasure makes the width (mDefalutSize + 1) * mColumnWidth -
     * mMenuDimen, and dividing that by mColumnWidth gives back mDefalutSize when mMenuDimen is
     * between 1 and mColumnWidth, e.g. 30 for the default.
     */
    public int mDefalutSize = 30;
    private int mColumnNum;
    private Bitmap mMusicIcon;
    /**
     * Copy of a block's holder taken at long-press, before resumeSourceView zeroes the original
     * tag, so it still carries the block's duration, resource and names during the drag.
     */
    public CellHolder mCurrentDragHolder;

    /**
     * Makes onMeasure add the placeholder cells only once; setmDefalutSize clears it so the grid
     * is rebuilt.
     */
    private boolean mHasAdd;

    public SteamEditView(Context context) {
        this(context, null);
    }

    public SteamEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // FrameLayout skips onDraw by default; clearing this flag lets onDraw paint the header and
        // grid lines behind the cells.
        setWillNotDraw(false);
        lineColor = Color.parseColor("#0f363949");
        mMusicIcon = BitmapUtil.loadBitmap(context, R.drawable.icon_steam_music);

    }

    private void addPlachHolderView() {
        mHasAdd = true;
        // Cells are added row by row, so a cell's child index is row * mColumnNum + column, and
        // CellHolder.position equals that index.
        int count = mColumnNum * mRowNum;
        for (int i = 0; i < count; i++) {
            LayoutParams layoutParams = new LayoutParams(mColumnWidth, mRowHeight);
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_steam_pholder_item, null);
            layoutParams.setMargins(10, 10, 10, 10);
            view.setLayoutParams(layoutParams);
            view.setId(R.id.item_cell);
            DragViewListener listener = new DragViewListener();
            listener.setDragCallBack(dragCallBack);
            listener.setSteamEditView(this);
            view.setOnDragListener(listener);
            view.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Only cells holding a resource start a drag; a long press on an empty cell is
                    // consumed without effect.
                    CellHolder cellHolder = (CellHolder) v.getTag();
                    if (cellHolder.resource != 0) {
                        //当长按时候把他相邻位置的数据都恢复
                        mCurrentDragHolder = (CellHolder) cellHolder.clone();
                        ClipData data = ClipData.newPlainText("", "");
                        DragShadowBuilder shadowBuilder = new DragShadowBuilder(v);
                        // The cell view is passed as the drag's local state, readable through
                        // DragEvent.getLocalState while the drag runs.
                        v.startDrag(data, shadowBuilder, v, 0);
                        // Index 0 reopens every cell the block covered and shrinks the source cell
                        // back to one empty column while the drag is in progress.
                        resumeSourceView(cellHolder, 0);
                    }

                    return true;
                }
            });
            CellHolder cellHolder = new CellHolder();
            cellHolder.position = i;
            //设置类型初始
            cellHolder.viewType = 2;
            // Rows are chosen by index range: with 30 columns, indexes 0 to 29 are action cells,
            // 30 to 59 face cells, and 60 and above sound cells, so index 45 is a face cell.
            if (i < mColumnNum * 1) {
                cellHolder.category = CATEGORY_ACTION;
            } else if (i < mColumnNum * 2) {
                cellHolder.category = CATEGORY_FACE;
            } else {
                cellHolder.category = CATEGORY_SOUND;
            }
            view.setTag(cellHolder);
            addView(view);
        }
        Log.e(TAG, "addPlachHolderView=" + mColumnNum + ",mRowNum=" + mRowNum);
    }


    private void drawBackGround(Canvas canvas) {
        // The header fill is drawn first, then the row and column lines over the table area below
        // it.
        drawFixTableHead(canvas);
        drawRowLines(canvas);
        drawColumLines(canvas);


    }

    private void drawColumLines(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 1; i < mColumnNum; i++) {

            Point fPoint = new Point();
            Point endPoint = new Point();
            // Cells start at (j + 1) * mColumnWidth - mMenuDimen, so line i lies on the left edge
            // of cell i - 1, and the lines mark the left edges of cells 0 through mColumnNum - 2
            // below the header.
            fPoint.set(mColumnWidth * i - mMenuDimen, mFixHeadHeight);
            endPoint.set(mColumnWidth * i - mMenuDimen, mTableHeight + mFixHeadHeight);
            canvas.drawLine(fPoint.x, fPoint.y, endPoint.x, endPoint.y, paint);
        }
    }

    private void drawFixTableHead(Canvas canvas) {
        Paint rectPaint = new Paint();
        rectPaint.setColor(mContext.getResources().getColor(R.color.steam_title));
        rectPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(new Rect(0, 0, mTableWidth, mFixHeadHeight), rectPaint);
        Paint textPaint = new Paint();
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setStrokeWidth(20);
        textPaint.setColor(mContext.getResources().getColor(R.color.steam_time));
        Paint circilePaint = new Paint();
        circilePaint.setColor(mContext.getResources().getColor(R.color.steam_time));
        circilePaint.setTextSize(30);
        circilePaint.setStyle(Paint.Style.FILL);
        // Each column gets a dot at its cell's left edge and a time label 20 px to the right of
        // it, e.g. column 3 gets "00:03"; the dot's vertical offset uses textPaint's default text
        // size.
        for (int i = 0; i < mColumnNum; i++) {
            canvas.drawCircle(mColumnWidth * i + mColumnWidth - mMenuDimen, mFixHeadHeight / 2 + textPaint.getTextSize() / 2
                    , 8, textPaint);
            canvas.drawText(getTimeStr(i), mColumnWidth * i + 20 + mColumnWidth - mMenuDimen, mFixHeadHeight / 2 + circilePaint.getTextSize() / 2, circilePaint);
        }
        Paint musicPaint = new Paint();
        // Centres the music icon both within the narrower left header column and within the header
        // height.
        canvas.drawBitmap(mMusicIcon, (mColumnWidth - mMusicIcon.getWidth() - mMenuDimen) / 2, (mFixHeadHeight - mMusicIcon.getHeight()) / 2, musicPaint);
    }

    private void drawRowLines(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(lineColor);
        paint.setStrokeWidth(2);
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < mRowNum - 1; i++) {
            Point fPoint = new Point();
            Point endPoint = new Point();
            // Only the mRowNum - 1 dividers between rows are drawn, from the first cell's left
            // edge to the table's right edge.
            fPoint.set(mColumnWidth - mMenuDimen, mFixHeadHeight + (mRowHeight) * (i + 1));
            endPoint.set(mTableWidth, mFixHeadHeight + (mRowHeight) * (i + 1));
            canvas.drawLine(fPoint.x, fPoint.y, endPoint.x, endPoint.y, paint);
        }
    }

    /**
     * Maps a category to the deep colour resource used for hover highlighting; any other category
     * gives 0.
     */
    private int getColor(int category) {
        if (category == CATEGORY_ACTION) {
            return R.color.steam_orgin_deep;
        } else if (category == CATEGORY_FACE) {
            return R.color.steam_blue_deep;
        } else if (category == CATEGORY_SOUND) {
            return R.color.steam_green_deep;
        }
        return 0;
    }

    //判断能否将这个模块放置在这几个格子
    private boolean isCanHover(int startIndex, int endIndex) {


        // The end index is inclusive. Every index in the range must be a valid child; a range
        // that leaves the grid cannot be hovered.
        for (int i = startIndex; i <= endIndex; i++) {
            // getChildAt returns null for a negative or too-large index, which is how a range that
            // runs off the grid gets refused.
            View childAt = getChildAt(i);

            // A cell that already holds a resource, or one hidden under another block, makes the
            // whole range unusable.
            if (childAt == null || ((CellHolder) childAt.getTag()).resource != 0 || childAt.getVisibility() == View.GONE) {
                return false;
            }
        }

        return true;
    }

    /**
     * Pads only to two digits: 7 gives "00:07", 12 gives "00:12" and 100 gives "00:100".
     */
    public String getTimeStr(int position) {
        StringBuffer sb = new StringBuffer("00:");
        if (position < 10) {
            sb.append("0");
        }
        return sb.append(position).toString();
    }


    public boolean isCanPlaceHodler(int positon, int category, int duration) {
        // targetPos is exclusive. The row check stops a block from wrapping to the next row: with
        // 31 columns, position 29 with duration 3 ends on cell 31, which is in row 1, so it is
        // rejected.
        int targetPos = positon + duration;
        int childAt = mColumnNum;
        // With duration 0 the loop below checks nothing, so the result rests only on this row
        // test, which fails at a row's first cell (position 30 with 30 columns: 30 / 30 = 1 but 29
        // / 30 = 0) and passes everywhere else.
        if (positon / childAt != (targetPos - 1) / childAt) {
            return false;
        }
        //判断在这个行的位置是否有格子能摆放
        for (int i = positon; i < targetPos; i++) {
            View childAt2 = getChildAt(i);
            // If positon is a valid child, the row check above keeps every index up to targetPos -
            // 1 inside that row, so getChildAt cannot run past the children here.
            if (((CellHolder) childAt2.getTag()).resource != 0 || childAt2.getVisibility() == View.GONE) {
                return false;
            }
        }

        return true;
    }

    public void clearAllBg() {

        // Undoes the highlights from drawChildViewBg and drawHoverViewBg by making visible empty
        // cells transparent; blocks and covered cells keep their backgrounds.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            CellHolder cellHolder = (CellHolder) view.getTag();
            if (cellHolder.resource != 0) {
                //如果格子有视图就跳出
                continue;
            }
            //只设置可用的格子
            if (view.getVisibility() != VISIBLE) {
                continue;
            }
            //清除视图背景
            view.setBackgroundColor(0);
        }
    }

    /**
     * Returns true as soon as any cell is GONE, which adjustChildView does to the cells under a
     * block longer than one column; single-column blocks leave the result false.
     */
    public boolean noEdit() {

        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (getChildAt(i).getVisibility() == GONE) {
                return true;
            }
        }
        return false;
    }

    /**
     * 调整子视图
     *
     * @param index 这个视图的在子视图的位置
     */

    public void adjustChildView(int index, CellHolder holder) {
        // Copies the block's data into the target cell's own holder, keeping that cell's position
        // and category; index + holder.duration - 1 must be a valid child, or the hiding loop
        // below dereferences null.
        View view = getChildAt(index);
        CellHolder cellHolder = (CellHolder) view.getTag();
        cellHolder.hasResize = true;
        cellHolder.duration = holder.duration;
        cellHolder.resource = holder.resource;
        cellHolder.name = holder.name;
        cellHolder.key = holder.key;
        cellHolder.fileName = holder.fileName;
        cellHolder.bgResource = holder.bgResource;
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        // Sets the measured width to span the block, e.g. three columns for duration 3; onLayout
        // also sizes the block from its duration.
        layoutParams.width = holder.duration * mColumnWidth;
        view.setLayoutParams(layoutParams);
        view.setBackgroundResource(holder.bgResource);
        ImageView iv = view.findViewById(R.id.item_iv);
        //设置对应的资源
        iv.setImageResource(holder.resource);
        // Reads the incoming holder's category, not the cell's, so the description view appears
        // only for sound blocks that span more than one column.
        if (holder.category == CATEGORY_SOUND && holder.duration > 1) {
            view.findViewById(R.id.tv_desc).setVisibility(VISIBLE);
        }

        //这个视图应该显示的
        view.setTag(cellHolder);
        //需要隐藏相对应位置的视图
        int end = index + holder.duration;
        // Hides cells index + 1 through index + duration - 1, e.g. index 5 with duration 3 hides
        // cells 6 and 7; their resource values are left as they are.
        for (int i = index + 1; i < end; i++) {
            View childView = getChildAt(i);
            CellHolder cellHolder1 = (CellHolder) childView.getTag();
            //视图隐藏
            cellHolder1.visible = false;
            childView.setVisibility(GONE);
            childView.setTag(cellHolder1);
        }

    }


    /**
     * 恢复源视图
     */
    public void resumeSourceView(CellHolder holder, int index) {
        // Position and duration are read before anything is reset. This matters when holder is the
        // tag object that this method clears, as in the long-click path.
        int position = holder.position;
        View view = getChildAt(position);
        CellHolder cellHolder = (CellHolder) view.getTag();
        //需要隐藏相对应位置的视图
        int end = position + holder.duration;
        for (int i = position + 1; i < end; i++) {

            //恢复源视图从这里开始
            if (i >= index) {
                Log.e(TAG, "resumeSourceView =" + i);

                View childView = getChildAt(i);
                CellHolder cellHolder1 = (CellHolder) childView.getTag();
                //视图显示
                cellHolder1.visible = true;
                //视图没有资源
                cellHolder1.resource = 0;
                childView.setTag(cellHolder1);

                childView.setVisibility(VISIBLE);

            }


        }

        // Shrinks the head cell to one column and marks it empty with duration 0, so
        // generateTemplateJson skips it and onLayout treats it as a plain cell.
        LayoutParams layoutParams = (LayoutParams) view.getLayoutParams();
        layoutParams.width = mColumnWidth;
        cellHolder.hasResize = false;
        cellHolder.resource = 0;

        cellHolder.duration = 0;
        view.setLayoutParams(layoutParams);
        ImageView iv = view.findViewById(R.id.item_iv);
        //设置对应的资源
        iv.setImageResource(0);
        iv.setBackground(null);
        view.findViewById(R.id.tv_desc).setVisibility(GONE);


        view.setTag(cellHolder);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {

        Log.e(TAG, "dispatchDraw");
        super.dispatchDraw(canvas);

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e(TAG, "onAttachedToWindow");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The grid is drawn before super, so the cells, drawn later in dispatchDraw, appear on top
        // of it.
        drawBackGround(canvas);
        super.onDraw(canvas);
        Log.e(TAG, "onDraw");

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Log.e(TAG, "onLayout=" + getChildCount());
        // Cells are placed by hand from their index: the top starts just under the header, and the
        // left edge is (column + 1) * mColumnWidth - mMenuDimen, e.g. column 2 starts at 3 *
        // mColumnWidth - mMenuDimen.
        int t = mFixHeadHeight;
        for (int i = 0; i < mRowNum; i++) {
            for (int j = 0; j < mColumnNum; j++) {
                //计算出下标，如果为null就返回
                View childAt = getChildAt(j + mColumnNum * i);
                // Layout stops at the first missing child, so only the cells that exist are
                // placed.
                if (null == childAt) {
                    return;
                }
                //直接布局
                int l = j * mColumnWidth + mColumnWidth - mMenuDimen;

                CellHolder cellHolder = (CellHolder) childAt.getTag();
                   /*如果在已经调整的情况中,适应不同的占有时间进行重新绘制,否则绘制1列
                   如果因为占三列而挤占两外两列的空间不能绘制，那么就留出来*/
                if (cellHolder.hasResize) {
                    // A block is inset by the cell margins on every side. Covered GONE cells still
                    // get one-column bounds but are not drawn.
                    childAt.layout(l + mCellLeftMargin
                            , t + mCellTopMargin, l + mColumnWidth * cellHolder.duration - mCellLeftMargin, t + mRowHeight - mCellTopMargin);


                } else {
                    childAt.layout(l, t, l + mColumnWidth, t + mRowHeight);

                }
                Log.e(TAG, "left=" + l + ",top=" + t + ",r=" + (l + mColumnWidth) + ",b=" + (t + mRowHeight));


            }
            t += mRowHeight;
        }

    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Subtracts the header height from the measured height and splits the rest evenly into
        // mRowNum rows; any leftover pixels stay unused, e.g. a 301 px table gives 100 px rows.
        mTableHeight = getMeasuredHeight() - mFixHeadHeight;

        mTableWidth = (mDefalutSize + 1) * mColumnWidth - mMenuDimen;
        mColumnNum = mTableWidth / mColumnWidth;

        mRowHeight = mTableHeight / mRowNum;

        //添加占位符
        if (!mHasAdd) {
            // Cells are added during measuring because mColumnNum and mRowHeight become known only
            // here.
            addPlachHolderView();
        }
        // The width is replaced by the table width whatever widthMeasureSpec allowed; the height
        // keeps its measured value.
        setMeasuredDimension(mTableWidth, getMeasuredHeight());
        Log.e(TAG, "mTableHeight=" + getMeasuredHeight());
        Log.e(TAG, "mTableWidth=" + getMeasuredWidth());

    }


    public void applySteamBean(SteamList.DataBean dataBean) {

        // Needs the placeholder cells and mColumnNum, so it only works after the first measure
        // pass; Music directives are skipped here.
        List<SteamList.DataBean.DirectivesBean> directives = dataBean.getDirectives();

        for (int i = 0; i < directives.size(); i++) {
            int position = 0;
            SteamList.DataBean.DirectivesBean directivesBean = directives.get(i);
            String domain = directivesBean.getDomain();
            if (domain.equals("Music")) {

                continue;
            }

            String name = null;
            // Motion directives find their block through their first motion file name, looked up
            // in the repository; other directives use the object's title, or the intent when there
            // is no object.
            if (domain.equals("Motion")) {

                if (directivesBean.getObject().getMotions().size() > 0) {
                    SteamRaw raw = SteamRepository.getInstance().getByFilename(directivesBean.getObject().getMotions().get(0));

                    if (raw != null) {
                        name = raw.getName();
                    }
                }

            } else {
                name = directivesBean.getObject() != null ? directivesBean.getObject().getTitle() : directivesBean.getIntent();
            }

            // A directive whose name is not found in the repository is dropped without placing
            // anything.
            SteamRaw steamBean = SteamRepository.getInstance().getByName(name);

            CellHolder cellHolder = new CellHolder();
            if (steamBean != null) {
                cellHolder.bgResource = steamBean.getBgImgResouce();
                cellHolder.duration = steamBean.getDurition();
                cellHolder.resource = steamBean.getImgResouceid();
                cellHolder.name = steamBean.getName();
                cellHolder.fileName = steamBean.getFilename();
                // Only sound items set a category here; the rest leave it at 0. That value only
                // matters for the description check in adjustChildView, because the target cell
                // keeps its own category.
                if (steamBean.getType().equals("sound")) {
                    cellHolder.category = SteamEditView.CATEGORY_SOUND;

                }
                // The delay is a column, offset by whole rows: a Face directive with delay 4 on a
                // 30-column grid lands on child 34.
                if (domain.equals("Motion")) {
                    position = directivesBean.getDelay();
                } else if (domain.equals("Face")) {
                    position = directivesBean.getDelay() + mColumnNum;
                } else if (domain.equals("Sound")) {
                    position = directivesBean.getDelay() + mColumnNum * 2;
                }
                adjustChildView(position, cellHolder);
            }
        }
    }


    public SteamCreate generateTemplateJson(String name, String device_model) {

        // Expects setmMusicRaw to have been called with a non-null value beforehand, because its
        // name is read after the loop.
        int childCount = getChildCount();

        SteamCreate steamCreate = new SteamCreate();
        steamCreate.setName(name);

        steamCreate.setDevice_model(device_model);
        List<SteamCreate.DirectivesBean> beans = new ArrayList<SteamCreate.DirectivesBean>();

        for (int i = 0; i < childCount; i++) {

            View childAt = getChildAt(i);

            CellHolder cellHolder = (CellHolder) childAt.getTag();
            // Only visible cells with a duration above 0 are block heads, so empty and covered
            // cells produce nothing; the delay is the column, e.g. position 34 gives 4 with 30
            // columns.
            if (cellHolder.category == CATEGORY_ACTION && childAt.getVisibility() == VISIBLE && cellHolder.duration > 0) {
                // Motions carry the file name in a one-item list with intent "control"; faces use
                // the name as both intent and title; sounds use intent "effect" with the name as
                // title.
                SteamCreate.DirectivesBean bean = new SteamCreate.DirectivesBean();
                bean.setDomain("Motion");
                bean.setDelay(cellHolder.position % mColumnNum);
                bean.setIntent("control");
                SteamCreate.DirectivesBean.ObjectBean objectBean = new SteamCreate.DirectivesBean.ObjectBean();

                List<String> motions = new ArrayList<String>();
                motions.add(cellHolder.fileName);
                objectBean.setMotions(motions);
                bean.setObject(objectBean);
                beans.add(bean);

            } else if (cellHolder.category == CATEGORY_FACE && childAt.getVisibility() == VISIBLE && cellHolder.duration > 0) {

                SteamCreate.DirectivesBean bean = new SteamCreate.DirectivesBean();
                bean.setDomain("Face");
                bean.setDelay(cellHolder.position % mColumnNum);
                bean.setIntent(cellHolder.name);
                SteamCreate.DirectivesBean.ObjectBean objectBean = new SteamCreate.DirectivesBean.ObjectBean();

                objectBean.setTitle(cellHolder.name);
                bean.setObject(objectBean);
                beans.add(bean);

            } else if (cellHolder.category == CATEGORY_SOUND && childAt.getVisibility() == VISIBLE && cellHolder.duration > 0) {

                SteamCreate.DirectivesBean bean = new SteamCreate.DirectivesBean();
                bean.setDomain("Sound");
                bean.setDelay(cellHolder.position % mColumnNum);
                bean.setIntent("effect");
                SteamCreate.DirectivesBean.ObjectBean objectBean = new SteamCreate.DirectivesBean.ObjectBean();

                objectBean.setTitle(cellHolder.name);
                bean.setObject(objectBean);
                beans.add(bean);

            }

        }

        //处理音乐
        if (!StringUtil.isEmpty(mMusicRaw.getName())) {

            // The Music directive carries only an intent and a title, with no delay.
            SteamCreate.DirectivesBean bean = new SteamCreate.DirectivesBean();
            bean.setDomain("Music");
            bean.setIntent(mMusicRaw.getName());
            SteamCreate.DirectivesBean.ObjectBean objectBean = new SteamCreate.DirectivesBean.ObjectBean();

            objectBean.setTitle(mMusicRaw.getName());
            bean.setObject(objectBean);
            beans.add(bean);


        }
        steamCreate.setDirectives(beans);
        LogUtil.d("Steamview to=" + JsonUtil.toJson(steamCreate));
        return steamCreate;
    }


    public void drawChildViewBg(int category) {

        // Tints every visible empty cell in the row that matches category to show where a block of
        // that type may go; other rows are left untouched, and clearAllBg removes the tint.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {

            View childAt = getChildAt(i);
            CellHolder cellHolder = (CellHolder) childAt.getTag();
            if (cellHolder.resource != 0) {
                //如果格子有视图就跳出
                continue;
            }
            //只设置可用的格子
            if (childAt.getVisibility() != VISIBLE) {
                continue;
            }
            if (category == CATEGORY_ACTION && cellHolder.category == CATEGORY_ACTION) {
                childAt.setBackgroundColor(mContext.getResources().getColor(R.color.steam_orgin));

            } else if (category == CATEGORY_FACE && cellHolder.category == CATEGORY_FACE) {
                childAt.setBackgroundColor(mContext.getResources().getColor(R.color.steam_blue));

            } else if (category == CATEGORY_SOUND && cellHolder.category == CATEGORY_SOUND) {
                childAt.setBackgroundColor(mContext.getResources().getColor(R.color.steam_green));

            }
        }


    }

    public int drawHoverViewBg(CellHolder dragHolder, CellHolder holder) {
        // holder supplies the row (through its category) and the block length, while dragHolder
        // supplies the hovered cell and the highlight colour; an unknown category falls back to
        // row 0.
        int range = mColumnNum;
        int start = 0;
        switch (holder.category) {
            case CATEGORY_ACTION:
                start = 0;
                range = mColumnNum;
                break;
            case CATEGORY_FACE:
                start = mColumnNum;
                // range is the exclusive end of the row.
                range = 2 * mColumnNum;
                break;
            case CATEGORY_SOUND:
                start = 2 * mColumnNum;
                range = 3 * mColumnNum;
                break;
        }
        int startIndex;
        int endIndex;
        //默认居中放置
        if (dragHolder.position == start) {
            startIndex = start;
            endIndex = startIndex + holder.duration - 1;
        } else if (dragHolder.position == range - 1) {
            startIndex = range - holder.duration;
            endIndex = range - 1;
        } else {
            // Even lengths put one more cell after the hovered one than before it: position 10
            // with duration 4 gives 9 to 12, while duration 3 gives 9 to 11.
            if (holder.duration % 2 == 0) {
                startIndex = dragHolder.position - holder.duration / 2 + 1;
                endIndex = dragHolder.position + holder.duration / 2;
            } else {
                startIndex = dragHolder.position - holder.duration / 2;
                endIndex = dragHolder.position + holder.duration / 2;
            }
        }

        // Nothing is tinted when any cell in the range is taken, hidden or off the grid, but
        // startIndex is returned either way and can be negative.
        if (isCanHover(startIndex, endIndex)) {
            for (int i = startIndex; i <= endIndex; i++) {
                View view = getChildAt(i);
                CellHolder cellHolder = (CellHolder) view.getTag();
                if (cellHolder.resource != 0) {
                    //如果格子有视图就跳出
                    continue;
                }
                //只设置可用的格子
                if (view.getVisibility() != VISIBLE) {
                    continue;
                }
                view.setBackgroundColor(mContext.getResources().getColor(getColor(dragHolder.category)));
            }
        }


        return startIndex;
    }

    public DragViewListener.DragCallback getDragCallBack() {
        return dragCallBack;
    }

    public void setDragCallBack(DragViewListener.DragCallback dragCallBack) {
        this.dragCallBack = dragCallBack;
    }


    public void setmDefalutSize(int mDefalutSize) {
        // Removing every cell and clearing mHasAdd makes the next onMeasure rebuild the grid with
        // the new column count; any placed blocks are discarded.
        this.mDefalutSize = mDefalutSize;
        removeAllViews();
        mHasAdd = false;
        requestLayout();
    }


    public void setmMusicRaw(SteamRaw musicRaw) {
        mMusicRaw = musicRaw;
    }

    public void setmCurrentDragHolder(CellHolder mCurrentDragHolder) {
        this.mCurrentDragHolder = mCurrentDragHolder;
    }

    public CellHolder getmCurrentDragHolder() {
        return mCurrentDragHolder;
    }

    /**
     * Per-cell state kept as the view's tag: resource 0 means empty, duration counts the columns a
     * block spans, hasResize marks a block's first cell, and visible false marks a cell hidden
     * under a block.
     */
    public static class CellHolder implements Cloneable {


        public int position;
        public int resource;
        public int category;
        public int viewType;
        public int duration;
        public String name;
        public String fileName;
        public String key;
        public int bgResource;
        public boolean visible;
        public boolean hasResize;


        /**
         * Makes a shallow copy of every field; the class implements Cloneable, so the catch branch
         * is not expected to run, and if it did the method would return null.
         */
        @Override
        protected Object clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                LogUtil.d(e.getLocalizedMessage());
            }

            return null;
        }

        @Override
        public String toString() {
            return "CellHolder{" +
                    "position=" + position +
                    ", resouce=" + resource +
                    ", categroy=" + category +
                    ", viewType=" + viewType +
                    ", durtion=" + duration +
                    ", name='" + name + '\'' +
                    ", fileName='" + fileName + '\'' +
                    ", key='" + key + '\'' +
                    ", bgResouce=" + bgResource +
                    ", visibility=" + visible +
                    ", hasResize=" + hasResize +
                    '}';
        }
    }
}
