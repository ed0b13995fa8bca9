#!/bin/bash
# Compiles the whole of src/main/java with javac, the files left out in pom.xml too, against the
# stubs, the generated R and the AAR classes, and prints the number of errors in each file.
# Run `mvn -q generate-sources` first (README.md). The full log is target/whole-tree.log.
cd "$(dirname "$0")/.."
[ -f target/cp.txt ] || mvn -q dependency:build-classpath -Dmdep.outputFile=target/cp.txt
out=target/whole-tree
rm -rf $out && mkdir -p $out
find src/main/java stubs target/generated-sources/r -name '*.java' > target/whole-tree.list
javac -nowarn -proc:none -encoding UTF-8 -Xmaxerrs 100000 -XDshould-stop.ifError=FLOW -d $out \
    -cp "target/classes:$(cat target/cp.txt)" @target/whole-tree.list 2> target/whole-tree.log
grep -E '\.java:[0-9]+: error' target/whole-tree.log | sed -E 's/:[0-9]+: error.*//' | sort | uniq -c | sort -rn
echo "errors: $(grep -cE '\.java:[0-9]+: error' target/whole-tree.log) in $(grep -E '\.java:[0-9]+: error' target/whole-tree.log | sed -E 's/:[0-9]+: error.*//' | sort -u | wc -l) files"
