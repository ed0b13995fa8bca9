/*
 * Formats log messages into a boxed block sent line by line to a LogPrinter. The block holds a
 * divider, an optional thread name, a few caller stack frames, and then the message lines between
 * top and bottom borders. Instances come only from TreeLoggerBuilder, whose settings are copied
 * into final fields at construction. printMessage is the single public entry. It resolves the tag,
 * prints the stack section, and splits messages over 4000 bytes into byte chunks printed one after
 * another inside the same borders.
 */
package com.networkbench.agent.impl.log;

import patient.JetSelf;

public class TreeLogger {

    //最大长度
    private static final int MAX_CHUNK_SIZE = 4000;

    //堆栈跳过层数，不包含-1才能拿到真正调用log处的堆栈信息
    private static final int STACK_SKIP_COUNT = 5;

    //顶部左边圆角
    private static final char TOP_LEFT_CORNER = '┌';

    //底部左边圆角
    private static final char BOTTOM_LEFT_CORNER = '└';

    //中间左边 ├，有分割线作用
    private static final char LEFT_T_JOINT = '\u251C';

    //竖直分割线
    private static final char VERTICAL_BAR = '\u2502';

    private static final String BORDER_PREFIX = JetSelf.ventrodorsal("","");

    private static final String BORDER_SUFFIX = JetSelf.ventrodorsal("","");

    //中间实线
    private static final String DIVIDER_LINE = JetSelf.ventrodorsal("","");

    private static final String BOTTOM_BORDER_LINE = JetSelf.ventrodorsal("","");

    private static final String TOP_BORDER_LINE = JetSelf.ventrodorsal("","");


    /**
     * The number of caller frames printed above the message. A value of 0 or less also suppresses
     * the top border before the message.
     */
    private final int stackDepth;
    /**
     * Added to the found caller index to skip further wrapper frames.
     */
    private final int methodOffset;
    private final boolean logThreadName;
    private final LogPrinter sink;
    private final String tag;

    public static TreeLoggerBuilder builder() {
        return new TreeLoggerBuilder();
    }

    private void printBottomBorder(int logLevel, String tag) {
        printLine(logLevel, tag, BOTTOM_BORDER_LINE);
    }

    private void printTopBorder(int logLevel, String tag) {
        printLine(logLevel, tag, TOP_BORDER_LINE);
    }

    private TreeLogger(TreeLoggerBuilder builder) {
        TextUtils2.checkNotNull(builder);
        this.stackDepth= builder.stackDepth;
        this.methodOffset = builder.methodOffset;
        this.logThreadName = builder.logThreadName;
        this.sink = builder.sink;
        this.tag = builder.tag;
    }


    private void printBlock(int logLevel, String tag, String message) {
        TextUtils2.checkNotNull(message);
        // Splits on the value of a system property looked up by a fixed key, then prefixes every
        // resulting line.
        String[] lines = message.split(System.getProperty(JetSelf.ventrodorsal("","")));
        int lineCount = lines.length;

        for(int index = 0; index < lineCount; ++index) {
            String part = lines[index];
            this.printLine(logLevel, tag, JetSelf.ventrodorsal("","") + part);
        }
    }

    private void printLine(int logLevel, String tag, String message) {
        TextUtils2.checkNotNull(message);
        this.sink.println(logLevel, tag, message);
    }

    public void printMessage(int logLevel, String tag, String message) {
        TextUtils2.checkNotNull(message);
        tag = this.resolveTag(tag);
        printDivider(logLevel, tag);

        // The configured depth is used as the count of frames to print, and it may be reduced
        // inside if the trace is too short.
        printStackTrace(logLevel, tag, this.stackDepth);
        byte[] messageBytes = message.getBytes();
        int bytesLength = messageBytes.length;
        // The 4000 limit matches MAX_CHUNK_SIZE and counts bytes in the platform default encoding,
        // not characters.
        if (bytesLength <= 4000) {
            if (this.stackDepth > 0) {
                this.printTopBorder(logLevel, tag);
            }

            this.printBlock(logLevel, tag, message);
            this.printBottomBorder(logLevel, tag);
        } else {
            if (this.stackDepth > 0) {
                this.printTopBorder(logLevel, tag);
            }

            // 按字节分段输出过长的消息
            for(int i = 0; i < bytesLength; i += 4000) {
                int count = Math.min(bytesLength - i, 4000);
                this.printBlock(logLevel, tag, new String(messageBytes, i, count));
            }

            this.printBottomBorder(logLevel, tag);
        }
    }


    private String resolveTag(String tag) {
        // A non-empty tag that differs from the configured one is appended to it after a
        // separator. An empty or equal tag yields just the configured tag.
        return !TextUtils2.isEmpty(tag) && !TextUtils2.equals(this.tag, tag) ? this.tag + JetSelf.ventrodorsal("","") + tag : this.tag;
    }


    private void printDivider(int logLevel, String tag) {
        this.printLine(logLevel, tag, DIVIDER_LINE);
    }

    //解析调用堆栈
    private void printStackTrace(int logLevel, String tag, int methodCount) {
        StackTraceElement[] trace = Thread.currentThread().getStackTrace();
        // When enabled, the thread name gets its own line, followed by a top border before the
        // frames.
        if (this.logThreadName) {
            this.printLine(logLevel, tag, JetSelf.ventrodorsal("","") + Thread.currentThread().getName());
            this.printTopBorder(logLevel, tag);
        }

        String level = "";
        // findCallerIndex may return -1 when no caller frame is found, which shifts the offset
        // down by one.
        int stackOffset = findCallerIndex(trace) + this.methodOffset;
        // Clamps the count to fit the trace. For example, a length of 8, an offset of 7 and a
        // depth of 2 give 9 > 8, so the count becomes 8-7-1 = 0 and no frames print.
        if (methodCount + stackOffset > trace.length) {
            methodCount = trace.length - stackOffset - 1;
        }

        // The loop counts down, so the outermost selected frame prints first with no indent, and
        // each nearer frame gets three more spaces.
        for(int i = methodCount; i > 0; --i) {
            int stackIndex = i + stackOffset;
            if (stackIndex < trace.length) {
                this.printLine(logLevel, tag, "" + level + simpleClassName(trace[stackIndex].getClassName()) + JetSelf.ventrodorsal("","") + trace[stackIndex].getMethodName() + " " + JetSelf.ventrodorsal("","") + trace[stackIndex].getFileName() + JetSelf.ventrodorsal("","") + trace[stackIndex].getLineNumber() + JetSelf.ventrodorsal("",""));
                level = level + "   ";
            }
        }

    }

    //获取简单类名：LogTest
    private String simpleClassName(String name) {
        TextUtils2.checkNotNull(name);
        // If the separator is absent, lastIndexOf returns -1 and the whole name is kept.
        int lastIndex = name.lastIndexOf(JetSelf.ventrodorsal("",""));
        return name.substring(lastIndex + 1);
    }


    private int findCallerIndex(StackTraceElement[] trace) {
        TextUtils2.checkNotNull(trace);

        //跳过该框架内的堆栈调用，可以直接拿到调用debug方法的堆栈顶
        for(int i = STACK_SKIP_COUNT; i < trace.length; ++i) {
            String stackEntryClassName = trace[i].getClassName();
            if (!stackEntryClassName.equals(TagLogger.class.getName()) && !stackEntryClassName.equals(LogManager.class.getName())) {
                return i - 1;
            }
        }

        return -1;
    }

    /**
     * Defaults are two stack frames, no extra offset and no thread name. Setters return the
     * builder so calls can be chained.
     */
    public static class TreeLoggerBuilder {
        public int stackDepth = 2;
        public int methodOffset = 0;
        public boolean logThreadName = false;
        public LogPrinter sink;
        public String tag = JetSelf.ventrodorsal("","");

        private TreeLoggerBuilder() {
        }

        public TreeLoggerBuilder setStackDepth(int stackDepth) {
            this.stackDepth = stackDepth;
            return this;
        }

        public TreeLoggerBuilder setLogThreadName(boolean logThreadName) {
            this.logThreadName = logThreadName;
            return this;
        }

        public TreeLoggerBuilder setSink(LogPrinter sink) {
            this.sink = sink;
            return this;
        }

        public TreeLoggerBuilder setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public TreeLogger build() {
            // If no sink was set, a default LogPrinter is created, so the logger never holds a
            // null sink.
            if (this.sink == null) {
                this.sink = new LogPrinter();
            }

            return new TreeLogger(this);
        }

        //设置堆栈信息的偏移量
        public TreeLoggerBuilder setMethodOffset(int offset) {
            this.methodOffset = offset;
            return this;
        }
    }
}
