package agency.tango.materialintroscreen;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Stand-in for the intro-slides library's host activity (not served). It shows the slides added
 * after super.onCreate one at a time, on the slide's background colour, with a Next button below.
 * Next asks the slide canMoveFurther() on every press: when false it shows the slide's
 * cantMoveFurtherErrorMessage() and stays; after the last slide it calls onFinish().
 */
@SuppressLint("NewApi")
public abstract class MaterialIntroActivity extends AppCompatActivity implements View.OnClickListener {
    private final ArrayList<SlideFragment> slides = new ArrayList<SlideFragment>();
    private int current;
    private FrameLayout slideContainer;
    private Button nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideContainer = new FrameLayout(this);
        slideContainer.setId(View.generateViewId());
        root.addView(slideContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        nextButton = new Button(this);
        nextButton.setText("Next");
        nextButton.setOnClickListener(this);
        root.addView(nextButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public void addSlide(SlideFragment slide) {
        slides.add(slide);
        if (slides.size() == 1) {
            showSlide(0);
        }
    }

    private void showSlide(int index) {
        current = index;
        SlideFragment slide = slides.get(index);
        slideContainer.setBackgroundColor(ContextCompat.getColor(this, slide.backgroundColor()));
        nextButton.setTextColor(ContextCompat.getColor(this, slide.buttonsColor()));
        getSupportFragmentManager().beginTransaction().replace(slideContainer.getId(), slide).commit();
    }

    /**
     * The Next button.
     */
    @Override
    public void onClick(View v) {
        // Only Next changes slides in this stub, while the library's host also pages them by
        // swiping, with back and skip buttons.
        SlideFragment slide = slides.get(current);
        if (!slide.canMoveFurther()) {
            Toast.makeText(this, slide.cantMoveFurtherErrorMessage(), Toast.LENGTH_SHORT).show();
        } else if (current == slides.size() - 1) {
            onFinish();
        } else {
            showSlide(current + 1);
        }
    }

    public abstract void onFinish();
}
