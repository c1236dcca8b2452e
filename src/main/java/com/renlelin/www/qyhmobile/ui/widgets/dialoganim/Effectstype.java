/*
 * Each constant overrides getAnimator to build a new instance of the effect class with the same
 * name, so every call returns a fresh BaseEffects rather than one object kept by the enum.
 */
package com.renlelin.www.qyhmobile.ui.widgets.dialoganim;

/**
 * Dialog弹出效果类型, getAnimator()每次返回一个新的效果对象
 */
public enum Effectstype {

    SlideBottom {
        @Override
        public BaseEffects getAnimator() {
            return new SlideBottom();
        }
    },
    SlideTop {
        @Override
        public BaseEffects getAnimator() {
            return new SlideTop();
        }
    },
    SlideRight {
        @Override
        public BaseEffects getAnimator() {
            return new SlideRight();
        }
    },
    RotateBottom {
        @Override
        public BaseEffects getAnimator() {
            return new RotateBottom();
        }
    },
    RotateLeft {
        @Override
        public BaseEffects getAnimator() {
            return new RotateLeft();
        }
    },
    Shake {
        @Override
        public BaseEffects getAnimator() {
            return new Shake();
        }
    };

    /**
     * Abstract, so every new constant has to supply its own effect.
     */
    public abstract BaseEffects getAnimator();
}
