#!/bin/bash
# Compiles the whole of src/main/java with javac, the files left out in pom.xml too, against the
# stubs, the generated R and the AAR classes, and prints the number of errors in each file.
# Run `mvn -q generate-sources` first (README.md). The full log is target/whole-tree.log.
# BUILD_DIR=/tmp/x uses the build folder of `mvn -Dbuild.dir=/tmp/x`.
cd "$(dirname "$0")/.."
B=${BUILD_DIR:-target}
[ -f $B/cp.txt ] || mvn -B -q dependency:build-classpath -Dmdep.outputFile=$B/cp.txt -Dbuild.dir=$B
out=$B/whole-tree
rm -rf $out && mkdir -p $out
find src/main/java stubs $B/generated-sources/r -name '*.java' > $B/whole-tree.list
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d $out \
    -cp "$B/classes:$(cat $B/cp.txt)" @$B/whole-tree.list 2> $B/whole-tree.log
grep -E '\.java:[0-9]+: error' $B/whole-tree.log | sed -E 's/:[0-9]+: error.*//' | sort | uniq -c | sort -rn
echo "errors: $(grep -cE '\.java:[0-9]+: error' $B/whole-tree.log) in $(grep -E '\.java:[0-9]+: error' $B/whole-tree.log | sed -E 's/:[0-9]+: error.*//' | sort -u | wc -l) files"
