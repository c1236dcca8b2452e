/*
 * Shows a local PDF as a vertical list of page images. initData reads the file path from the
 * intent, initView opens a read-only descriptor and a PdfRenderer over it, and PageAdapter renders
 * one page per list item as items are bound. The renderer and descriptor are state shared by the
 * adapter and closeRenderer. The page count comes from the renderer, so a failed open leaves the
 * list empty and shows the error text instead. Both are released in onDestroy.
 */
package com.renlelin.www.qyhmobile.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.renlelin.www.qyhmobile.R;
import com.renlelin.www.qyhmobile.base.activity.BaseCompatActivity;
import com.renlelin.www.qyhmobile.utils.DisplayUtils;
import com.renlelin.www.qyhmobile.utils.StatusBarUtils;

import java.io.File;
import java.io.IOException;

/**
 * 查看已下载的PDF: 每页用PdfRenderer画成图片, 上下滑动翻看.
 */
public class PDFViewActivity extends BaseCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_pdf_pages)
    RecyclerView rvPdfPages;
    @BindView(R.id.tv_pdf_error)
    TextView tvPdfError;

    /**
     * Comes from the "filePath" intent extra and is null when that extra is absent.
     */
    private String filePath;
    /**
     * Stays open for the life of the page together with the renderer, which reads pages through
     * it; closeRenderer closes both.
     */
    private ParcelFileDescriptor descriptor;
    private PdfRenderer renderer;

    @Override
    protected void initData() {
        super.initData();
        filePath = getIntent().getStringExtra("filePath");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtils.setColor(this, getResources().getColor(R.color.white));
        StatusBarUtils.setStatusBarTextColor(this, true);
        // A null path gives a null file and an empty toolbar title.
        File file = filePath == null ? null : new File(filePath);
        initToolbar(toolbar, file == null ? "" : file.getName(), false);
        // The catch takes RuntimeException as well as IOException, so runtime failures while
        // opening or parsing the file also end on the error view instead of crashing the page.
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            // Releases whatever opened before the failure, such as a descriptor that opened before
            // the renderer failed. It also nulls both, so getPageCount returns 0.
            closeRenderer();
            rvPdfPages.setVisibility(View.GONE);
            tvPdfError.setVisibility(View.VISIBLE);
            return;
        }
        // The adapter is attached only after a successful open, so binds start with a live
        // renderer.
        rvPdfPages.setLayoutManager(new LinearLayoutManager(this));
        rvPdfPages.setAdapter(new PageAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pdf_view;
    }

    @Override
    protected void onDestroy() {
        closeRenderer();
        super.onDestroy();
    }

    /**
     * PDF的页数, 打不开时为0
     */
    private int getPageCount() {
        return renderer == null ? 0 : renderer.getPageCount();
    }

    /**
     * Closes the renderer before the descriptor it reads from and nulls each field. A second call,
     * such as onDestroy after the error path, therefore does nothing. A failing descriptor close
     * is ignored.
     */
    private void closeRenderer() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        if (descriptor != null) {
            try {
                descriptor.close();
            } catch (IOException ignored) {
            }
            descriptor = null;
        }
    }

    /**
     * Each item is a full-width ImageView for one page, and its adapter position is the page
     * index, from 0 to getPageCount() - 1.
     */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DisplayUtils.dp2px(8);
            imageView.setLayoutParams(params);
            // Adjusting bounds with a WRAP_CONTENT height lets the view take its height from the
            // rendered bitmap's aspect ratio.
            imageView.setAdjustViewBounds(true);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setBackgroundColor(Color.WHITE);
            // ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageView imageView = (ImageView) holder.itemView;
            // Covers binds that arrive after closeRenderer has already run.
            if (renderer == null) {
                imageView.setImageDrawable(null);
                return;
            }
            PdfRenderer.Page page = renderer.openPage(position);
            // Uses the list's width, falling back to the screen width while the list is not yet
            // laid out (width 0).
            int width = rvPdfPages.getWidth() > 0 ? rvPdfPages.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Keeps the page's aspect ratio. A 612×792 page at width 1080 gives 1080*792/612 =
            // 1397 px tall. A page width of 0 falls back to a square.
            int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
            // Math.max keeps the height at least 1, because a bitmap cannot be created with a
            // height of 0.
            Bitmap bitmap = Bitmap.createBitmap(width, Math.max(1, height), Bitmap.Config.ARGB_8888);
            // Filled white first so that areas the page does not paint show white rather than
            // transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            // PdfRenderer allows only one open page at a time, so this page must close before the
            // next bind opens another.
            page.close();
            imageView.setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return getPageCount();
        }
    }
}
